/*
 * Maps the three routes to their screens, starting at Start. The detailed route takes the city and
 * the two dates as query arguments and hands them, with a view model, to DetailedScreen.
 */
package com.techtools.spendmate.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.soldavia.tripcity_aitripplanner.DetailedViewModel
import com.soldavia.tripcity_aitripplanner.Screens.DetailedScreen
import com.soldavia.tripcity_aitripplanner.Screens.HomeScreen
import com.soldavia.tripcity_aitripplanner.Screens.StartScreen

@Composable
fun AppNavHost(navController: NavHostController) {
    NavHost(navController = navController, startDestination = NavigationItem.Start.route) {
        composable(NavigationItem.Start.route) { StartScreen(navController) }
        composable(NavigationItem.Home.route) { HomeScreen(navController) }
        // The query that HomeScreen appends to NavigationItem.Detailed.route.
        composable(
            NavigationItem.Detailed.route + "?city={city}&fromDate={fromDate}&toDate={toDate}",
            arguments = listOf("city", "fromDate", "toDate").map { navArgument(it) { defaultValue = "" } }
        ) { entry ->
            val arguments = entry.arguments
            // The view model is scoped to this back stack entry. It survives recomposition while
            // the entry stays on the stack, and a new detailed visit gets a fresh one.
            val viewModel: DetailedViewModel = viewModel()
            // A missing query argument defaults to an empty string, and orEmpty covers a null
            // bundle, so DetailedScreen always receives non-null strings.
            DetailedScreen(
                navController,
                arguments?.getString("city").orEmpty(),
                arguments?.getString("fromDate").orEmpty(),
                arguments?.getString("toDate").orEmpty(),
                viewModel
            )
        }
    }
}
