/*
 * Holds the types that describe where a selection popup goes: the offset, the reveal origin inside
 * the popup, and whether it overlaps, sits above or sits below the anchor. The provider hands
 * Compose's placement inputs to calculateSelectionPopupPosition and keeps the full result in
 * snapshot state. Composables that read position through lambdas then see the values computed
 * during placement.
 */
package io.github.velvevik.layout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import io.github.velvevik.component.FlyoutPositionProvider

internal enum class SelectionPopupPlacement { Overlap, Above, Below }

internal enum class SelectionPopupFallback { Directional, Clamp }

internal data class SelectionPopupPosition(
    val offset: IntOffset,
    val revealOriginY: Int,
    val placement: SelectionPopupPlacement,
)

/**
 * Places a selection popup by calculateSelectionPopupPosition and keeps the result in state, so
 * SelectionPopupSurface reads its reveal origin and placement at draw time.
 */
internal class SelectionPopupPositionProvider(
    private val selectedCenterY: Int,
    private val windowPadding: Int,
    private val anchorPadding: Int = 0,
    private val fallback: SelectionPopupFallback = SelectionPopupFallback.Directional,
) : FlyoutPositionProvider() {
    /**
     * Placeholder until the first calculatePosition: zero offset, origin 0, Overlap.
     */
    var position by mutableStateOf(SelectionPopupPosition(IntOffset.Zero, 0, SelectionPopupPlacement.Overlap))
        private set

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Stored before applyAnimation is set, so anything reacting to the flag already sees the
        // final position.
        position = calculateSelectionPopupPosition(
            anchorBounds, windowSize, popupContentSize, selectedCenterY, windowPadding, anchorPadding, fallback,
        )
        applyAnimation = true
        return position.offset
    }
}
