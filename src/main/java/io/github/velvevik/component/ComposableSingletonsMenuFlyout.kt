/*
 * Shared menu flyout slot lambda.
 */
package io.github.velvevik.component

import androidx.compose.runtime.Composable

/**
 * Same body as menuBarCascadingIcon, held separately.
 */
internal val menuFlyoutCascadingIcon: @Composable (() -> Unit) = {
    ListItemDefaults.CascadingIcon()

}
