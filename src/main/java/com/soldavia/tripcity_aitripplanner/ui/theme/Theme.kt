/*
 * Holds the Blue accent and a theme wrapper that applies Material 3 defaults with no custom colour
 * scheme.
 */
package com.soldavia.tripcity_aitripplanner.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The date cards and the Submit button: white text and the 0xff3F51B5 date icon both show on it.
val Blue = Color(0xFF2196F3)

@Composable
fun TripCityAITripPlannerTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
