/*
 * Draws a horizontally scrolling row of coordinate tabs over a one-unit divider, spanning the full
 * width below 16dp of top padding. Each coord becomes a TabButton that is marked selected when its
 * index equals selectedIndex, and taps go straight to onCoordSelected. Only the first and last
 * tabs get a rounded top corner, mirrored for right-to-left layouts.
 */
package app.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.slider.DividerComposable
import app.theme.ThemeUtils
import pricing.local.Coord

/**
 * List of tabs to allow selecting product coordinate
 */
@Composable
fun ShowCoordinates(coords: List<Coord>, selectedIndex: Int, onCoordSelected: (coord: Coord) -> Unit) {
    // Remembered so the row keeps its scroll position across recompositions.
    val lazyListState = rememberLazyListState()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .testTag("COORDS")
    ) {
        // Drawn before the row inside the Box, so the tabs are layered over it.
        DividerComposable(
            modifier = Modifier
                .fillMaxWidth(),
            1,
            ThemeUtils.LocalPalette.current.dividerColor()
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // The index feeds both the selection check and the corner choice below.
            itemsIndexed(coords) { index, coord ->
                val corners: TabCorners = when {
                    // The first branch wins when there is only one coord, so that tab gets only
                    // the leading corner rounded, not both.
                    index == 0 -> if (LocalLayoutDirection.current == LayoutDirection.Rtl) TabCorners.ROUNDED_TOP_RIGHT else TabCorners.ROUNDED_TOP_LEFT
                    // With three coords in a left-to-right layout, index 2 gets ROUNDED_TOP_RIGHT
                    // and index 1 gets no rounded corners.
                    index == coords.lastIndex -> if (LocalLayoutDirection.current == LayoutDirection.Rtl) TabCorners.ROUNDED_TOP_LEFT else TabCorners.ROUNDED_TOP_RIGHT
                    else -> TabCorners.NO_ROUNDED_CORNERS
                }

                TabButton(
                    selected = index == selectedIndex,
                    tabShape = corners,
                    coord = coord,
                    index,
                    onCoordSelected
                )
            }
        }
    }
}
