/*
 * Positions a selection popup in the window and animates how it appears.
 * calculateSelectionPopupPosition uses selectionPopupVerticalRange to bound the popup's top, picks
 * an Overlap, Above or Below placement, and returns the offset, placement and a reveal origin.
 * SelectionPopupSurface reads that origin and placement through lambdas and clips its content as a
 * reveal progresses, then raises the elevation. Both animations restart from zero when the
 * position provider changes.
 */
package io.github.velvevik.layout

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import io.github.velvevik.FluentTheme
import io.github.velvevik.animation.FluentDuration
import io.github.velvevik.animation.FluentEasing
import io.github.velvevik.background.ElevationDefaults
import io.github.velvevik.component.BasicFlyout
import io.github.velvevik.component.FlyoutPositionProvider
import kotlin.math.abs
import kotlin.math.max

// Selection popups try to keep the selected item over the anchor; when that does not fit,
// they fall back to a placement above or below the anchor.
internal fun selectionPopupVerticalRange(
    windowHeight: Int,
    popupHeight: Int,
    preferredPadding: Int,
): IntRange {
    // If the popup is taller than the window this is 0, so the range collapses to 0..0.
    val availableHeight = (windowHeight - popupHeight).coerceAtLeast(0)
    // Padding is capped at half the free height so the range is never inverted. Example: window
    // 800, popup 300, padding 40 gives 40..460; with padding 300 it is capped at 250, giving
    // 250..250.
    val verticalPadding = preferredPadding.coerceAtMost(availableHeight / 2)
    return verticalPadding..(availableHeight - verticalPadding)
}

internal fun calculateSelectionPopupPosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    popupContentSize: IntSize,
    selectedCenterY: Int,
    windowPadding: Int,
    anchorPadding: Int = 0,
    fallback: SelectionPopupFallback = SelectionPopupFallback.Directional,
): SelectionPopupPosition {
    val yRange = selectionPopupVerticalRange(
        windowHeight = windowSize.height,
        popupHeight = popupContentSize.height,
        preferredPadding = windowPadding,
    )
    // This is the top that puts the selected item's center on the anchor's center. Example: anchor
    // center 400 and selected center 120 give a top of 280.
    val overlapY = anchorBounds.center.y - selectedCenterY
    val fitsOverlap = overlapY in yRange
    // With the Clamp fallback the overlap is kept even when it does not fit, and the coerceIn
    // below pulls it into range.
    val placement = if (fitsOverlap || fallback == SelectionPopupFallback.Clamp) {
        SelectionPopupPlacement.Overlap
    } else {
        // Both spaces leave out the window padding and the gap kept from the anchor.
        val spaceAbove = anchorBounds.top - windowPadding - anchorPadding
        val spaceBelow = windowSize.height - anchorBounds.bottom - windowPadding - anchorPadding
        val canFitAbove = spaceAbove >= popupContentSize.height
        val canFitBelow = spaceBelow >= popupContentSize.height
        // A side that fits wins, and when both fit the roomier one wins. When neither fits the
        // larger side is still chosen, and the clamp below may then push the popup over the
        // anchor.
        when {
            canFitAbove && canFitBelow -> if (spaceAbove >= spaceBelow) {
                SelectionPopupPlacement.Above
            } else {
                SelectionPopupPlacement.Below
            }
            canFitAbove -> SelectionPopupPlacement.Above
            canFitBelow -> SelectionPopupPlacement.Below
            spaceAbove >= spaceBelow -> SelectionPopupPlacement.Above
            else -> SelectionPopupPlacement.Below
        }
    }
    val y = when (placement) {
        SelectionPopupPlacement.Overlap -> overlapY.coerceIn(yRange)
        SelectionPopupPlacement.Above -> {
            (anchorBounds.top - anchorPadding - popupContentSize.height).coerceIn(yRange)
        }
        SelectionPopupPlacement.Below -> {
            (anchorBounds.bottom + anchorPadding).coerceIn(yRange)
        }
    }
    // The popup is centered on the anchor and kept inside the window. Example: window 400, popup
    // 200 and anchor center 350 give 250, which is clamped to 200.
    val desiredX = anchorBounds.center.x - (popupContentSize.width / 2)
    // A popup at least as wide as the window is pinned to the left edge.
    val x = if (popupContentSize.width >= windowSize.width) {
        0
    } else {
        desiredX.coerceIn(0, windowSize.width - popupContentSize.width)
    }
    // revealOriginY is the anchor's center measured from the popup's top, clamped into the popup.
    return SelectionPopupPosition(
        offset = IntOffset(x, y),
        revealOriginY = (anchorBounds.center.y - y).coerceIn(0, popupContentSize.height),
        placement = placement,
    )
}

@Composable
internal fun SelectionPopupSurface(
    expanded: Boolean,
    positionProvider: FlyoutPositionProvider,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = FluentTheme.shapes.overlay,
    contentPadding: PaddingValues? = PaddingValues(),
    initialElevation: Dp = 1.dp,
    revealOriginY: () -> Int = { 0 },
    placement: () -> SelectionPopupPlacement = { SelectionPopupPlacement.Overlap },
    content: @Composable () -> Unit,
) {
    if (!expanded) return
    // Keying these to positionProvider starts a new provider's animations from zero.
    val revealProgress = remember(positionProvider) { Animatable(0f) }
    val elevationProgress = remember(positionProvider) { Animatable(0f) }
    // animateTo suspends, so the reveal finishes before the elevation starts to rise.
    LaunchedEffect(positionProvider.applyAnimation) {
        if (positionProvider.applyAnimation) {
            revealProgress.animateTo(1f, tween(FluentDuration.shortDuration, easing = FluentEasing.fastInvokeEasing))
            elevationProgress.animateTo(1f, tween(FluentDuration.longDuration, easing = FluentEasing.pointToPointEasing))
        }
    }
    // Left and right reach a full width past the content, so only the vertical extent is clipped.
    val baseModifier = modifier.drawWithContent {
        val fraction = revealProgress.value
        if (fraction < 1f) {
            when (placement()) {
                SelectionPopupPlacement.Overlap -> {
                    val originY = revealOriginY().toFloat().coerceIn(0f, size.height)
                    val centerDistance = abs(originY - size.height / 2f)
                    // Example: height 200 and origin 50 give a start radius of 50 and an end
                    // radius of 150. At fraction 0.5 the radius is 100, so the clip runs from 0
                    // (clamped from -50) to 150.
                    val startRadius = max(size.height / 4f, centerDistance)
                    val endRadius = max(originY, size.height - originY)
                    val radius = startRadius + (endRadius - startRadius) * fraction
                    clipRect(
                        left = -size.width,
                        top = (originY - radius).coerceAtLeast(0f),
                        right = size.width * 2f,
                        bottom = (originY + radius).coerceAtMost(size.height),
                    ) {
                        this@drawWithContent.drawContent()
                    }
                }

                // Above grows upward from the bottom edge, nearest the anchor. Below grows
                // downward from the top edge.
                SelectionPopupPlacement.Above -> {
                    clipRect(
                        left = -size.width,
                        top = size.height * (1f - fraction),
                        right = size.width * 2f,
                        bottom = size.height,
                    ) {
                        this@drawWithContent.drawContent()
                    }
                }

                SelectionPopupPlacement.Below -> {
                    clipRect(
                        left = -size.width,
                        top = 0f,
                        right = size.width * 2f,
                        bottom = size.height * fraction,
                    ) {
                        this@drawWithContent.drawContent()
                    }
                }
            }
        } else {
            drawContent()
        }
    }
    // expanded is fixed to true because the early return already handled the collapsed case.
    // Transitions are none because the clip reveal replaces them, and elevation moves from
    // initialElevation to the flyout elevation as elevationProgress goes from 0 to 1.
    BasicFlyout(
        expanded = true,
        onDismissRequest = onDismissRequest,
        modifier = baseModifier,
        enter = { EnterTransition.None },
        exit = ExitTransition.None,
        shape = shape,
        contentPadding = contentPadding,
        positionProvider = positionProvider,
        elevation = initialElevation + (ElevationDefaults.flyout - initialElevation) * elevationProgress.value,
        content = { content() },
    )
}
