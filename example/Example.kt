/*
 * Runs a desktop window that shows a colour selector beside a row of component slots.
 * ColorSelector keeps two pieces of state: the chosen index into colors and whether the popup is
 * open. From the chosen index it builds a SelectionPopupPositionProvider so that the chosen row
 * opens centred over the anchor box. SelectionPopupSurface reads the provider's position state to
 * get its reveal origin and placement. Clicking a row stores its index and closes the popup, which
 * gives a new provider the next time the popup opens.
 */
package io.github.velvevik.example

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import io.github.velvevik.component.colorPickerLabel1
import io.github.velvevik.component.colorPickerLabel2
import io.github.velvevik.component.commandBarMoreIcon
import io.github.velvevik.component.contextMenuEmptyContent
import io.github.velvevik.component.infoBarDismissIcon
import io.github.velvevik.component.infoBarEmptyContent1
import io.github.velvevik.component.infoBarEmptyContent2
import io.github.velvevik.component.infoBarEmptyContent3
import io.github.velvevik.component.infoBarInformationalBadge
import io.github.velvevik.component.liteFilterCaretLeftIcon
import io.github.velvevik.component.liteFilterCaretRightIcon
import io.github.velvevik.component.menuBarCascadingIcon
import io.github.velvevik.component.menuBarMoreIcon
import io.github.velvevik.component.menuFlyoutCascadingIcon
import io.github.velvevik.layout.SelectionPopupPositionProvider
import io.github.velvevik.layout.SelectionPopupSurface

/**
 * List order is row order, and index 0 is the colour selected at start; ExampleTest relies on red
 * first and the blue shade second.
 */
private val colors = listOf(Color.Red, Color(0xFF0078D4), Color(0xFF107C10), Color(0xFFFFB900), Color.Black)
/**
 * Both the row boxes and the selectedCenterY sum use this height; if the two differ, the chosen
 * row no longer lands over the anchor.
 */
private val rowHeight = 32.dp

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "velvevik") {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            ColorSelector()
            SlotRow()
        }
    }
}

// Each slot value of the components, shown once.
@Composable
internal fun SlotRow() {
    // The slots are placed side by side in the order called, each once; ExampleTest counts their
    // glyphs across the whole row.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        commandBarMoreIcon()
        menuBarMoreIcon()
        liteFilterCaretLeftIcon()
        liteFilterCaretRightIcon()
        menuBarCascadingIcon()
        menuFlyoutCascadingIcon()
        infoBarInformationalBadge()
        infoBarDismissIcon()
        contextMenuEmptyContent()
        infoBarEmptyContent1()
        infoBarEmptyContent2()
        infoBarEmptyContent3()
    }
}

// The anchor shows the chosen colour; its popup opens with the chosen row over the anchor.
@Composable
internal fun ColorSelector() {
    // Index into colors; it stays in range because it is only ever set from forEachIndexed over
    // the same list.
    var selected by remember { mutableStateOf(0) }
    var expanded by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // The popup is placed against this box, so the label's padding stays inside it.
    Box(Modifier.border(1.dp, Color.Gray).clickable { expanded = true }) {
        Box(Modifier.padding(8.dp)) { colorPickerLabel1(colors[selected]) }
        // Keyed on selected and density, so a new provider is built when either changes. For
        // example, selected = 2 gives 32 × 2 + 16 = 80 dp, which is 80 px at density 1 and 160 px
        // at density 2.
        val provider = remember(selected, density) {
            with(density) {
                SelectionPopupPositionProvider(
                    selectedCenterY = (rowHeight * selected + rowHeight / 2).roundToPx(),
                    windowPadding = 8.dp.roundToPx(),
                )
            }
        }
        // revealOriginY and placement are lambdas rather than values because provider.position is
        // only filled in once calculatePosition runs during placement, after this call has
        // composed.
        SelectionPopupSurface(
            expanded = expanded,
            positionProvider = provider,
            onDismissRequest = { expanded = false },
            revealOriginY = { provider.position.revealOriginY },
            placement = { provider.position.placement },
        ) {
            Column {
                colors.forEachIndexed { index, color ->
                    Box(
                        Modifier.height(rowHeight).clickable {
                            // A pick also closes the popup; the new index builds a fresh provider
                            // for the next opening.
                            selected = index
                            expanded = false
                        }.padding(horizontal = 12.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        colorPickerLabel2(color)
                    }
                }
            }
        }
    }
}
