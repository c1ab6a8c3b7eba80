/*
 * Tab button body that simply delegates to TabText.
 */
package app.tabs

import androidx.compose.runtime.Composable
import pricing.local.Coord

@Composable
fun TabButtonContent(coord: Coord, selected: Boolean) {
    TabText(coord = coord, selected = selected)
}
