package com.soldavia.tripcity_aitripplanner.Screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldavia.tripcity_aitripplanner.R

/**
 * Label and icon contents for the home screen fields and the Start Planning button. No lambda
 * captures state, so each is created once with the object and reused on every call. Each field is
 * a var, so reassigning one changes it for every caller. The country icon is a drawable resource
 * sized to 24 dp to match the built-in vector icons beside it. startPlanningButtonContent takes a
 * RowScope receiver, so it fits a button's content slot.
 */
object HomeScreenSlots {

    /**
     * City field label.
     */
    internal var cityLabel: @Composable () -> Unit =
            {
                Text("City", color = Color.White)
            }

    /**
     * City field icon.
     */
    internal var cityIcon: @Composable () -> Unit =
            {
                Icon(Icons.Default.LocationOn, contentDescription = "City Icon")
            }

    /**
     * Country field label.
     */
    internal var countryLabel: @Composable () -> Unit =
            {
                Text("Country", color = Color.White)
            }

    /**
     * Country field icon.
     */
    internal var countryIcon: @Composable () -> Unit =
            {
                Icon(
                        painterResource(R.drawable.country),
                        contentDescription = "Country Icon",
                        modifier = Modifier.size(24.dp)
                )
            }

    /**
     * Travelers field label.
     */
    internal var travelersLabel: @Composable () -> Unit =
            {
                Text("Number of Travelers", color = Color.White)
            }

    /**
     * Travelers field icon.
     */
    internal var travelersIcon: @Composable () -> Unit =
            {
                Icon(Icons.Default.Person, contentDescription = "Travelers Icon")
            }

    /**
     * Budget field label.
     */
    internal var budgetLabel: @Composable () -> Unit =
            {
                Text("Budget", color = Color.White)
            }

    /**
     * Budget field icon.
     */
    internal var budgetIcon: @Composable () -> Unit =
            {
                Icon(Icons.Default.ShoppingCart, contentDescription = "Budget Icon")
            }

    /**
     * Content of the "Start Planning" button.
     */
    internal var startPlanningButtonContent: @Composable RowScope.() -> Unit =
            {
                Text("Start Planning", color = Color.White, fontSize = 18.sp)
            }
}
