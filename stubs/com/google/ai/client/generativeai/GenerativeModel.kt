// Stand-in for the hosted generative AI client and its model, which can't be had here: no network, no key
// check. The reply is made from the prompt itself, as markdown with ** bold markers like the model's.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.GenerationConfig
import com.google.ai.client.generativeai.type.SafetySetting

class GenerativeModel(
    val modelName: String,
    val apiKey: String,
    val generationConfig: GenerationConfig,
    val safetySettings: List<SafetySetting>
) {
    /** The prompt's first line as a bold heading, its "Title:" lines in bold, its "- " lines as items. */
    suspend fun generateContent(prompt: String): GenerateContentResponse {
        val lines = prompt.lines().map { it.trim() }.filter { it.isNotEmpty() }
        val reply = lines.mapIndexedNotNull { index, line ->
            when {
                index == 0 || line.endsWith(":") -> "**$line**"
                line.startsWith("- ") -> line
                else -> null
            }
        }
        // In the library, maxOutputTokens caps the tokens the hosted model generates; this stub
        // instead cuts the reply after that many space-separated words.
        var wordsLeft = generationConfig.maxOutputTokens ?: Int.MAX_VALUE
        val text = reply.mapNotNull { line ->
            if (wordsLeft <= 0) return@mapNotNull null
            val words = line.split(" ").take(wordsLeft)
            wordsLeft -= words.size
            words.joinToString(" ")
        }
        return GenerateContentResponse(text.joinToString("\n"))
    }
}
