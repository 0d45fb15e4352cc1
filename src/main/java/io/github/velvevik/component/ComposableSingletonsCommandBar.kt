/*
 * Shared row-scoped lambda drawing the More font icon without a content description.
 */
package io.github.velvevik.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val commandBarMoreIcon: @Composable (RowScope.() -> Unit) = { FontIcon(FontIconPrimitive.More, null) }
