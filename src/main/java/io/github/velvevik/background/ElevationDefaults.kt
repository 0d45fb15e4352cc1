/*
 * Gives flyout surfaces a default shadow elevation of 8 dp.
 */
package io.github.velvevik.background

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ElevationDefaults {
    val flyout: Dp = 8.dp
}
