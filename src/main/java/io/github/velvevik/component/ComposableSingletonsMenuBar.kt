/*
 * Shared menu bar slot lambdas: a cascading indicator and a More icon.
 */
package io.github.velvevik.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Delegates wholly to ListItemDefaults.
 */
internal val menuBarCascadingIcon: @Composable (() -> Unit) = {
    ListItemDefaults.CascadingIcon()

}

internal val menuBarMoreIcon: @Composable (RowScope.() -> Unit) = {
    FontIcon(FontIconPrimitive.More, null)
}
