/*
 * Holds the chosen colour, fit and size, each Empty by default, plus a string-keyed map of
 * split-size selections.
 */
package app.dranoto

import app.compose.Selection
import app.size.SizeItem
import pricing.local.Color
import pricing.local.Fit

data class StyleSelections(
    var selectedColor: Selection<Color> = Selection.Empty(),
    var selectedFit: Selection<Fit> = Selection.Empty(),
    var selectedSize: Selection<SizeItem> = Selection.Empty(),
    val selectedSplitSizes: Map<String, Selection<SizeItem>> = emptyMap()
)
