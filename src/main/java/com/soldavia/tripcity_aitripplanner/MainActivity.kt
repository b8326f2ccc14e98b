/*
 * Starts the app. The activity draws behind the system bars, then sets its Compose content to the
 * app theme wrapping AppNavHost. AppNavHost is driven by a navigation controller that is
 * remembered across recompositions.
 */
package com.soldavia.tripcity_aitripplanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.navigation.compose.rememberNavController
import com.soldavia.tripcity_aitripplanner.ui.theme.TripCityAITripPlannerTheme
import com.techtools.spendmate.navigation.AppNavHost

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            TripCityAITripPlannerTheme {
                val navController = rememberNavController()
                    AppNavHost(navController = navController)
            }
        }
    }
}
