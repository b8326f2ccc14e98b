/*
 * Draws the launch screen: a 240 dp logo and a full-width START button, centred on a vertical
 * gradient. Tapping the button navigates to the home route through the NavController passed in.
 * The button's label comes from the shared StartScreenSlots content.
 */
package com.soldavia.tripcity_aitripplanner.Screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.soldavia.tripcity_aitripplanner.R
import com.soldavia.tripcity_aitripplanner.ui.theme.Blue
import com.techtools.spendmate.navigation.NavigationItem

@Composable
fun StartScreen(navController: NavController) {
    // Top and bottom stops of the background. With startY 0 and endY infinity, the gradient spans
    // the whole height that fillMaxSize gives. The background is applied before the padding, so
    // the gradient also fills the 16 dp border.
    val brushColor = listOf(
        Color(0xFF4B79A1),
        Color(0xFF283E51),
    )

    // Every composable lambda here captures navController; the START button content comes from
    // StartScreenSlots.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(brushColor, 0f, Float.POSITIVE_INFINITY))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.trip_planner),
            contentDescription = "Trip Planner",
            modifier = Modifier.size(240.dp)
        )
        // A 40 dp gap between the logo and the 50 dp tall button.
        Spacer(modifier = Modifier.height(40.dp))
        // navigate pushes Home without popping Start, so Back from Home returns here. Each tap
        // adds another Home entry to the stack.
        Button(
            onClick = { navController.navigate(NavigationItem.Home.route) },
            colors = ButtonDefaults.buttonColors(containerColor = Blue),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            content = StartScreenSlots.startButtonContent
        )
    }
}
