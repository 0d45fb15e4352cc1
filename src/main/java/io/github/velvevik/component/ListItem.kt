package io.github.velvevik.component

import androidx.compose.runtime.Composable

internal object ListItemDefaults {
    // Marks an item that opens a submenu.
    @Composable
    fun CascadingIcon() {
        // Passes null, so the caret adds no description of its own.
        FontIconSolid8(FontIconPrimitive.CaretRight, null)
    }
}
