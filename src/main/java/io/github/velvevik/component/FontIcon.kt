/*
 * Draws icons as text glyphs in black BasicText, picking the glyph from FontIconPrimitive. The
 * default size is 16 sp, and FontIconSolid8 passes 8 sp. A content description is attached as
 * semantics only when one is given.
 */
package io.github.velvevik.component

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Glyphs that the system's own fonts hold.
internal enum class FontIconPrimitive(val glyph: String) {
    More("⋯"),
    CaretLeft("◀"),
    CaretRight("▶"),
}

@Composable
internal fun FontIcon(
    primitive: FontIconPrimitive,
    contentDescription: String?,
    size: TextUnit = 16.sp,
) {
    BasicText(
        text = primitive.glyph,
        modifier = if (contentDescription != null) {
            Modifier.semantics { this.contentDescription = contentDescription }
        } else {
            Modifier
        },
        style = TextStyle(color = Color.Black, fontSize = size),
    )
}

@Composable
internal fun FontIconSolid8(primitive: FontIconPrimitive, contentDescription: String?) {
    FontIcon(primitive, contentDescription, 8.sp)
}
