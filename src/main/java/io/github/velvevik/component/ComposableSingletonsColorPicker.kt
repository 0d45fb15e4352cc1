/*
 * Holds two internal composable lambdas, each passing its Color argument to
 * ColorPickerDefaults.label to draw a label.
 */
package io.github.velvevik.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val colorPickerLabel1: @Composable (Color) -> Unit = {
    ColorPickerDefaults.label(it)
}

internal val colorPickerLabel2: @Composable (Color) -> Unit = {
    ColorPickerDefaults.label(it)
}
