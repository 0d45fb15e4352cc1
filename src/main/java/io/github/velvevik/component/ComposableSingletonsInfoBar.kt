/*
 * Top-level composable lambdas for info bar slots, each created once and shared by every caller.
 */
package io.github.velvevik.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import io.github.velvevik.icons.Icons
import io.github.velvevik.icons.regular.Dismiss

/**
 * Badge fixed to Informational severity.
 */
internal val infoBarInformationalBadge: @Composable (() -> Unit) = {
    InfoBarDefaults.Badge(severity = InfoBarSeverity.Informational)
}

/**
 * Draws the regular-style Dismiss icon inside a row scope.
 */
internal val infoBarDismissIcon: @Composable (RowScope.() -> Unit) = {
    Icon(Icons.Default.Dismiss, null)
}

// Placeholder contents that draw nothing
internal val infoBarEmptyContent1: @Composable (() -> Unit) = {

}

internal val infoBarEmptyContent2: @Composable (() -> Unit) = {

}

internal val infoBarEmptyContent3: @Composable (() -> Unit) = {

}
