/*
 * Row-scoped left and right caret lambdas, kept top-level so each one is built only once.
 */
package io.github.velvevik.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Drawn with FontIconSolid8, not FontIcon.
 */
internal val liteFilterCaretLeftIcon: @Composable (RowScope.() -> Unit) = {
    FontIconSolid8(
        FontIconPrimitive.CaretLeft,
        null
    )
}

internal val liteFilterCaretRightIcon: @Composable (RowScope.() -> Unit) = {
    FontIconSolid8(
        FontIconPrimitive.CaretRight,
        null
    )
}
