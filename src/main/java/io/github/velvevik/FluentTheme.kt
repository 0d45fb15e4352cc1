/*
 * Holds one shared Shapes instance whose overlay shape defaults to an 8 dp rounded rectangle; only
 * this module can construct Shapes.
 */
package io.github.velvevik

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Theme values that the components read.
 */
object FluentTheme {
    val shapes = Shapes()
}

class Shapes internal constructor(
    val overlay: Shape = RoundedCornerShape(8.dp),
)
