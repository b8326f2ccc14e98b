/*
 * Supplies the START button's content as a composable lambda with a RowScope receiver, so it fits
 * a button's content slot.
 */
package com.soldavia.tripcity_aitripplanner.Screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The field is a var, so reassigning it changes the button content for every caller.
 */
object StartScreenSlots {

    /**
     * Content of the "START" button.
     */
    internal var startButtonContent: @Composable RowScope.() -> Unit =
            {
                Text("START", color = Color.White, fontSize = 18.sp)
            }
}
