/*
 * Sets the view model's selected delivery-date state to the given sheet; a null sheet is stored as
 * null.
 */
package app.dranoto

class ShowSheetAction(private val viewModel: PdpGiftCardViewModel, private val sheet: SheetContent?) {

    operator fun invoke() {
        viewModel.selectedDeliveryDateState.value = sheet
    }
}
