/*
 * Exposes the Dismiss vector through an extension property on Icons.Default, returning one
 * top-level instance built once rather than on each read.
 */
package io.github.velvevik.icons.regular

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import io.github.velvevik.icons.Icons

// Placeholder art: one solid square until the real glyph is drawn.
val Icons.Default.Dismiss: ImageVector
    get() = dismiss

/**
 * The 16 × 16 viewport matches the 16 dp size, so path units equal dp; the path fills the square
 * from (3,3) to (13,13).
 */
private val dismiss = ImageVector.Builder("Dismiss", 16.dp, 16.dp, 16f, 16f)
    .addPath(addPathNodes("M3,3h10v10h-10z"), fill = SolidColor(Color.Black))
    .build()
