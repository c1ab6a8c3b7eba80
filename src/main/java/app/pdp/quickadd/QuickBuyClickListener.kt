package app.pdp.quickadd

/**
 * The quick buy sheet's actions: hiding the sheet, the size guide's back and close, a size picked
 * (by position), a size's add to bag (by position), a colour picked (by position), an item number
 * to open (a tagline's, or the product information link's), a fit's item number, and the add-to-bag
 * button.
 */
data class QuickBuyClickListener(
    val sheetContainerClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onSizeSelected: (Int) -> Unit,
    val productAvailability: (Int) -> Unit,
    val onVariantSelected: (Int) -> Unit,
    val onTagline: (String) -> Unit,
    val onFitSelected: (String) -> Unit,
    val onAddToBagClick: () -> Unit = {},
)
