package io.github.velvevik.component

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal object ColorPickerDefaults {
    // The colour as #RRGGBB; alpha is left out.
    @Composable
    fun label(color: Color) {
        // %06X pads with zeros, so Color.Black prints #000000 rather than #0.
        BasicText("#%06X".format(color.toArgb() and 0xFFFFFF))
    }
}
