/*
 * Shows an itinerary-style travel guide for a city and date range, with a button to share it. On
 * entry, and whenever city, fromDate or toDate change, the screen asks DetailedViewModel to fetch
 * the guide. It then renders the view model's responseText as it updates. The content sits in a
 * scrollable transparent card over a vertical blue gradient. The floating button hands the current
 * text to shareTravelGuide, which opens the Android share chooser.
 */
package com.soldavia.tripcity_aitripplanner.Screens

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.soldavia.tripcity_aitripplanner.DetailedViewModel
import com.soldavia.tripcity_aitripplanner.R

@Composable
fun DetailedScreen(
    navController: NavController,
    city: String,
    fromDate: String,
    toDate: String,
    viewModel: DetailedViewModel
) {
    // Reading the view model's state through the delegate makes this composable recompose whenever
    // the fetch updates the text, so the guide appears without any callback.
    val responseText by viewModel.responseText
    val scrollState = rememberScrollState()

    val kanitBoldFont = FontFamily(Font(R.font.kanitbold))
    val kanitSemiBoldFont = FontFamily(Font(R.font.kanitsemibold))
    val kanitRegularFont = FontFamily(Font(R.font.kanitregular))


    val infiniteTransition = rememberInfiniteTransition()
    // The first color is drawn at the top of the background and the second at the bottom.
    val gradientColors = listOf(
        Color(0xFF4B79A1),
        Color(0xFF283E51)
    )

    val gradientAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(10000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    val pulseAnim by infiniteTransition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Keyed on all three arguments, the fetch runs once when the screen first composes rather than
    // on every recomposition. If any key changes, the running effect is cancelled and a new fetch
    // starts with the new values.
    LaunchedEffect(city, fromDate, toDate) {
        viewModel.fetchTravelGuide(city, fromDate, toDate)
    }

    // With endY set to Float.POSITIVE_INFINITY, the gradient stretches over the full height of the
    // Box, whatever its measured size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = gradientColors,
                    startY = 0f,
                    endY = Float.POSITIVE_INFINITY
                )
            )
            .padding(10.dp), // Padding for margin effect
        contentAlignment = Alignment.TopStart
    ) {
        // Scrolling is applied to the card itself, so the headings move together with the guide
        // text. The transparent container lets the gradient show through.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState), // Enable vertical scrolling
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = "Your Travel Guide for $city",
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .alpha(0.9f),
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = kanitBoldFont,
                    letterSpacing = 2.sp
                )

                Text(
                    text = "From $fromDate to $toDate",
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .alpha(0.8f),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )

                // Every asterisk is removed before display, so a response line such as "**Day 1**"
                // is shown as "Day 1".
                Text(
                    text = responseText.replace("*", ""),
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = kanitRegularFont,
                    letterSpacing = 2.sp,
                    lineHeight = 22.sp
                )
            }
        }

        // LocalContext can only be read during composition, and the onClick lambda is not
        // composable. The context is therefore captured here for the share call.
        val context = LocalContext.current

        // The button is declared after the card, so it draws on top of it, pinned to the
        // bottom-right corner of the Box. It shares whatever responseText held at the last
        // recomposition, which may still be empty if the fetch has not finished.
        FloatingActionButton(
            onClick = {
                shareTravelGuide(context, city, fromDate, toDate, responseText)
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
                .scale(1.1f),
            containerColor = Color(0xFF3F51B5),
            contentColor = Color.White
        ) {
            DetailedScreenSlots.shareIcon()
        }
    }
}

/**
 * Builds a plain-text ACTION_SEND intent. The subject carries the city name, and the body combines
 * the dates with the unfiltered guide text, asterisks included.
 */
private fun shareTravelGuide(context: Context, city: String, fromDate: String, toDate: String, travelGuide: String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, "Travel Guide for $city")
        // trimIndent runs on the already-filled string, so the margin it strips is the smallest
        // indent across all non-blank lines, the guide's own lines included.
        putExtra(Intent.EXTRA_TEXT, """
            Here’s your travel guide for $city:
            
            Dates: From $fromDate to $toDate
            
            $travelGuide
            """.trimIndent()
        )
    }
    // Wrapping the intent in a chooser shows the app picker every time, titled with the given
    // prompt, instead of reusing a default sharing app.
    context.startActivity(Intent.createChooser(shareIntent, "Share Travel Guide via"))
}
