/*
 * Shows flyout content in a focusable Popup placed by a FlyoutPositionProvider. A remembered
 * MutableTransitionState follows expanded, so the content animates in, and on close animates out
 * before the popup leaves composition. Dismissal comes either from the Popup's own outside-click
 * handling or from an Escape key-down. The content sits in a box with a shadow, a white background
 * in the given shape, and optional padding. Subclasses of the provider set applyAnimation once
 * they have computed a position.
 */
package io.github.velvevik.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * The setter of applyAnimation is protected, so only a subclass's positioning code can change it;
 * SelectionPopupPositionProvider sets it in calculatePosition.
 */
internal abstract class FlyoutPositionProvider : PopupPositionProvider {
    // Turns true once the popup has been placed, so entry animations start from the final position.
    var applyAnimation by mutableStateOf(false)
        protected set
}

@Composable
internal fun BasicFlyout(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    enter: () -> EnterTransition,
    exit: ExitTransition,
    shape: Shape,
    contentPadding: PaddingValues?,
    positionProvider: FlyoutPositionProvider,
    elevation: Dp,
    content: @Composable () -> Unit,
) {
    // Starts hidden, so the first composition with expanded = true runs the enter transition
    // instead of appearing at once.
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = expanded
    // The popup stays until the exit transition has finished.
    if (!visibleState.currentState && !visibleState.targetState) return
    // Focusable, so a click outside or Escape reaches onDismissRequest.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
        onKeyEvent = {
            val escape = it.key == Key.Escape && it.type == KeyEventType.KeyDown
            if (escape) onDismissRequest()
            escape
        },
    ) {
        // enter is a function, so a transition is built each time this content recomposes; exit is
        // passed as a ready value.
        AnimatedVisibility(visibleState, enter = enter(), exit = exit) {
            Box(
                modifier
                    .shadow(elevation, shape)
                    .background(Color.White, shape)
                    .then(if (contentPadding != null) Modifier.padding(contentPadding) else Modifier),
            ) {
                content()
            }
        }
    }
}
