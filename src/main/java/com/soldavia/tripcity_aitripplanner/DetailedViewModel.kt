/*
 * Holds an AI-generated travel guide as Compose state. fetchTravelGuide builds a prompt from a
 * city and two date strings, sends it to the generative model on viewModelScope, and writes either
 * the reply text or an error message into _responseText. The UI reads responseText, which shows a
 * loading message until the first request finishes.
 */
package com.soldavia.tripcity_aitripplanner

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.BlockThreshold
import com.google.ai.client.generativeai.type.HarmCategory
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.generationConfig
import kotlinx.coroutines.launch

class DetailedViewModel : ViewModel() {
    private val _responseText = mutableStateOf("Loading your travel guide...")
    val responseText: State<String> = _responseText

    val model = GenerativeModel(
        modelName = "gemini-1.5-flash-001",
        apiKey = "YOUR_API_KEY",
        generationConfig = generationConfig {
            // The low temperature keeps replies close to the most likely wording, and topP of 1
            // leaves nucleus sampling open, so topK 32 is the effective cutoff.
            temperature = 0.15f
            topK = 32
            topP = 1f
            maxOutputTokens = 1000
        },
        safetySettings = listOf(
            SafetySetting(HarmCategory.HARASSMENT, BlockThreshold.MEDIUM_AND_ABOVE),
            SafetySetting(HarmCategory.HATE_SPEECH, BlockThreshold.MEDIUM_AND_ABOVE),
            SafetySetting(HarmCategory.SEXUALLY_EXPLICIT, BlockThreshold.MEDIUM_AND_ABOVE),
            SafetySetting(HarmCategory.DANGEROUS_CONTENT, BlockThreshold.MEDIUM_AND_ABOVE)
        )
    )

    fun fetchTravelGuide(city: String, fromDate: String, toDate: String) {
        // Each call starts a new coroutine and earlier ones are not cancelled, so when calls
        // overlap, the reply that finishes last sets the text.
        viewModelScope.launch {
            try {
                val prompt = """
Create a concise travel guide for $city from $fromDate to $toDate.

Quick overview:
- Brief description of $city (1-2 sentences)
- Best time to visit
- Top 3 must-see attractions

Daily itinerary:
For each day from $fromDate to $toDate, provide:
- Date
- Morning activity
- Afternoon activity
- Evening activity or dinner recommendation
- Local dish to try

Use short, clear bullet points. Focus on unique experiences and local favorites.
"""

                val response = model.generateContent(prompt)
                // When the reply has no text, toString yields the literal "null" instead of
                // throwing.
                _responseText.value = response.text.toString()
            } catch (e: Exception) {
                // e.message can be null, which then appears as the word null.
                _responseText.value = "Failed to load travel guide: ${e.message}"
            }
        }
    }
}
