/*
 * Unit tests for calculateSelectionPopupPosition and selectionPopupVerticalRange, using a 1000 ×
 * 800 window, window padding 10 and anchor padding 0. Each case picks the anchor and popup sizes
 * to force one branch: overlap, above, below, clamp, or a popup too large for the window.
 */
package io.github.velvevik.layout

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectionPopupPositionTest {
    private fun position(
        anchor: IntRect,
        popup: IntSize,
        selectedCenterY: Int,
        fallback: SelectionPopupFallback = SelectionPopupFallback.Directional,
    ) = calculateSelectionPopupPosition(anchor, IntSize(1000, 800), popup, selectedCenterY, 10, 0, fallback)

    @Test
    fun selectedCenterLandsOnAnchorCenterWhenItFits() {
        // The anchor centre is y = 320, so 320 − 50 = 270. x is 50 − 100 = −50, held at 0, and the
        // reveal origin is the selected centre, 50.
        val result = position(IntRect(0, 300, 100, 340), IntSize(200, 200), selectedCenterY = 50)
        // x is clamped to the window's left edge.
        assertEquals(SelectionPopupPosition(IntOffset(0, 270), 50, SelectionPopupPlacement.Overlap), result)
    }

    @Test
    fun directionalFallsBackToTheSideThatFits() {
        val popup = IntSize(200, 200)
        // Anchor at the top: overlap would give 20 − 150 = −130, so the popup goes Below at the
        // anchor bottom, 40. x = 150 − 100 = 50, and the reveal origin is the popup's top, 0.
        assertEquals(
            SelectionPopupPosition(IntOffset(50, 40), 0, SelectionPopupPlacement.Below),
            position(IntRect(100, 0, 200, 40), popup, selectedCenterY = 150),
        )
        // Anchor at the bottom: overlap gives 780 − 20 = 760, ending at 960 past 800, so the popup
        // goes Above at 760 − 200 = 560, revealing from its bottom, 200.
        assertEquals(
            SelectionPopupPosition(IntOffset(50, 560), 200, SelectionPopupPlacement.Above),
            position(IntRect(100, 760, 200, 800), popup, selectedCenterY = 20),
        )
        // Both sides fit: the roomier one, below here.
        assertEquals(
            SelectionPopupPlacement.Below,
            position(IntRect(100, 300, 200, 340), popup, selectedCenterY = -300).placement,
        )
    }

    @Test
    fun neitherSideFitsTakesTheRoomierOneClampedIntoTheWindow() {
        // A 500-tall popup fits neither 290 above nor 450 below; Below is roomier, and y is held
        // at 800 − 10 − 500 = 290.
        val result = position(IntRect(100, 300, 200, 340), IntSize(200, 500), selectedCenterY = -300)
        assertEquals(SelectionPopupPlacement.Below, result.placement)
        assertEquals(290, result.offset.y)
    }

    @Test
    fun clampKeepsOverlapAndSqueezesItIntoRange() {
        val result = position(
            IntRect(100, 300, 200, 340),
            IntSize(200, 500),
            selectedCenterY = -300,
            fallback = SelectionPopupFallback.Clamp,
        )
        // Clamp keeps Overlap: 620 is held to 290, and the reveal origin becomes the anchor centre
        // inside the popup, 320 − 290 = 30.
        assertEquals(SelectionPopupPosition(IntOffset(50, 290), 30, SelectionPopupPlacement.Overlap), result)
    }

    @Test
    fun oversizedPopupsAreHeldInTheWindow() {
        // A popup taller than the window collapses the range to 0; a 760 popup with padding 40
        // leaves 40 px, giving the single value 20.
        assertEquals(0..0, selectionPopupVerticalRange(800, 900, 10))
        assertEquals(20..20, selectionPopupVerticalRange(800, 760, 40))
        // A popup wider than the 1000 px window is placed at x 0.
        assertEquals(0, position(IntRect(400, 300, 500, 340), IntSize(1200, 200), 100).offset.x)
    }
}
