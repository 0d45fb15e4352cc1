package io.github.velvevik.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Same delegation to ColorPickerDefaults.label; identical behavior, kept as a separate instance.
 */
internal val ColorPickerLambda497365667: @Composable (Color) -> Unit = {
    ColorPickerDefaults.label(it)
}
