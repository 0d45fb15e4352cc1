package io.github.velvevik.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable slot that renders a color's label by delegating entirely to
 * ColorPickerDefaults.label.
 */
internal val ColorPickerLambda45340926: @Composable (Color) -> Unit = {
    ColorPickerDefaults.label(it)
}
