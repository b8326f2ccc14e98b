/*
 * Route strings for the three destinations registered in AppNavHost.
 */
package com.techtools.spendmate.navigation

sealed class NavigationItem(val route: String) {
    object Start : NavigationItem("start")
    object Home : NavigationItem("home")
    object Detailed : NavigationItem("detailed")
}
