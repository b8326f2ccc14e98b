// Stand-in for the hosted generative AI client's types (see GenerativeModel.kt): the members its callers use.
package com.google.ai.client.generativeai.type

enum class HarmCategory { HARASSMENT, HATE_SPEECH, SEXUALLY_EXPLICIT, DANGEROUS_CONTENT }

enum class BlockThreshold { MEDIUM_AND_ABOVE }

class SafetySetting(val harmCategory: HarmCategory, val threshold: BlockThreshold)

class GenerationConfig(val temperature: Float?, val topK: Int?, val topP: Float?, val maxOutputTokens: Int?) {
    class Builder {
        var temperature: Float? = null
        var topK: Int? = null
        var topP: Float? = null
        var maxOutputTokens: Int? = null
        fun build() = GenerationConfig(temperature, topK, topP, maxOutputTokens)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig =
    GenerationConfig.Builder().apply(init).build()

/**
 * The library derives text from candidates; this stub takes it directly.
 */
class GenerateContentResponse(val text: String?)
