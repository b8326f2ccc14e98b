/*
 * Holds the share icon as a composable lambda that captures no state, so it is created once with
 * the object and reused on every call.
 */
package com.soldavia.tripcity_aitripplanner.Screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object DetailedScreenSlots {

    /**
     * Share icon.
     */
    internal var shareIcon: @Composable () -> Unit =
            {
                Icon(Icons.Default.Share, contentDescription = "Share")
            }
}
