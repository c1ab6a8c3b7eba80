/*
 * Names the bottom sheet to show and the data it needs, with one subclass per sheet kind. Each
 * sheet takes its current choice beside its list, such as a fit, a colour or a size position, and
 * SizeGuideSheet carries no data.
 */
package app.pdp.state2

import app.size.SizeItem
import app.pdp.state.PdpState
import pricing.local.Color
import pricing.local.Fit
import kotlinx.coroutines.flow.MutableStateFlow

sealed class SheetState {
    data class FitSheet(
        val fitList: List<Fit>,
        val selectedFit: Fit
    ) : SheetState()

    data class ColorSheet(
        val colorList: ArrayList<Color>,
        val selectedColor: Color
    ) : SheetState()

    /**
     * isFavourite is a live flow that defaults to false, and copy() keeps the same flow object, so
     * a copied sheet shares favourite state with the original.
     */
    data class SizeSheet(
        val sizeList: List<SizeItem>,
        val selectedSizePos: Int?,
        val isPersonalised: Boolean,
        val isFavourite: MutableStateFlow<Boolean> = MutableStateFlow(false),
        val showFavouritesIcon: Boolean = false,
        val isAddToBagEnabled: Boolean = true,
        val forBundleComponent: Boolean = false,
    ) : SheetState()

    data class ReviewsSheet(
        val itemNumber: String,
    ) : SheetState()

    /**
     * This holds a selection callback, so two instances are equal only when they share the same
     * lambda object as well as equal data.
     */
    data class SplitSizeSheet(
        val sizeList: List<SizeItem>,
        val header: String,
        val selectedSizePos: Int?,
        val selectedSize: SizeItem?,
        val onSizeSelected: (sizeItem: SizeItem?) -> Unit
    ) : SheetState()

    data class QuickBuyJalviVoSheet(
        val itemNumber: String,
        val pdpComponents: List<PdpState>
    ) : SheetState()

    data object SizeGuideSheet : SheetState()
}
