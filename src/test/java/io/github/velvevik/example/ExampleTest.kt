/*
 * UI tests for the example composables, run through a Compose test rule. One checks the glyphs and
 * the size that the slot row renders. The other drives ColorSelector through open, pick, Escape
 * and outside-click, and checks where the popup lands at two anchor heights.
 */
package io.github.velvevik.example

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.unit.dp
import io.github.velvevik.component.infoBarDismissIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class ExampleTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Returns the vertical centre of every node with this text, in the order the rule yields them;
     * with the popup open, both the anchor label and its matching row match.
     */
    private fun centerYs(text: String) =
        rule.onAllNodesWithText(text).fetchSemanticsNodes().map { it.boundsInWindow.center.y }

    @Test
    fun slotsRenderTheirContent() {
        rule.setContent {
            SlotRow()
            Row(Modifier.testTag("dismiss")) { infoBarDismissIcon() }
        }
        // Counts are totals over all twelve slots, so a glyph can come from more than one slot.
        rule.onAllNodesWithText("⋯").assertCountEquals(2)
        rule.onAllNodesWithText("◀").assertCountEquals(1)
        rule.onAllNodesWithText("▶").assertCountEquals(3)
        rule.onNodeWithText("i").assertExists()
        // The tagged Row holds only the dismiss slot, so its height is that slot's height.
        rule.onNodeWithTag("dismiss").assertHeightIsEqualTo(16.dp)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun chosenRowOpensOverTheAnchor() {
        // Kept in state so that changing it later re-lays out the same composition with the anchor
        // at the window's top, keeping the selection made earlier.
        var top by mutableStateOf(300.dp)
        rule.setContent { Row(Modifier.fillMaxSize().padding(top = top)) { ColorSelector() } }
        // Closed, only the anchor's label shows.
        rule.onAllNodesWithText("#0078D4").assertCountEquals(0)
        // Opens at red, the initial choice, then picks the blue row; red vanishing shows that the
        // pick closed the popup.
        rule.onNodeWithText("#FF0000").performClick()
        rule.onNodeWithText("#0078D4").performClick()
        rule.onAllNodesWithText("#FF0000").assertCountEquals(0)

        rule.onNodeWithText("#0078D4").performClick()
        // With blue chosen (index 1), selectedCenterY is 32 × 1 + 16 = 48 dp, so its row's centre
        // should match the anchor's within 1 px.
        val (anchorY, rowY) = centerYs("#0078D4")
        assertEquals(anchorY, rowY, 1f)
        // Escape is sent to a node inside the popup; the popup must close.
        rule.onNodeWithText("#FF0000").performKeyInput { pressKey(Key.Escape) }
        rule.onAllNodesWithText("#FF0000").assertCountEquals(0)

        // At the window's top the chosen row cannot sit over the anchor, so the popup opens below.
        top = 0.dp
        rule.onNodeWithText("#0078D4").performClick()
        // Takes the first match as the anchor label; the popup's blue row is the second match.
        val anchorBottom = rule.onAllNodesWithText("#0078D4")[0].fetchSemanticsNode().boundsInWindow.bottom
        assertTrue(centerYs("#FF0000").single() > anchorBottom)
        // A click at the root's bottom-right corner falls outside the popup and must dismiss it.
        rule.onAllNodes(isRoot())[0].performTouchInput { click(bottomRight) }
        rule.onAllNodesWithText("#FF0000").assertCountEquals(0)
    }
}
