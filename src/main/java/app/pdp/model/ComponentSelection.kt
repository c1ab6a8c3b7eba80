/*
 * Holds one Selection2 each for Coord, Fit, Color and SizeItem, plus a String-keyed map of further
 * SizeItem selections.
 */
package app.pdp.model

import app.compose.Selection as Selection2
import app.size.SizeItem
import pricing.local.Coord
import pricing.local.Color
import pricing.local.Fit

data class ComponentSelection(
    val selectedCoord: Selection2<Coord>,
    val selectedFit: Selection2<Fit>,
    val selectedColor: Selection2<Color>,
    val selectedSize: Selection2<SizeItem>,
    val selectedSplitSizes: Map<String, Selection2<SizeItem>>,
)
