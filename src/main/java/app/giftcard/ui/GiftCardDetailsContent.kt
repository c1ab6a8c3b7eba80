/*
 * Renders the body of a gift card product sheet, choosing one of five sheet views from the
 * SheetContent value held in uiState. Each branch reads current values from the view models and
 * state holders passed in, then hands user actions back to view model methods. Reading each
 * State's value inside the composable body subscribes it, so a change of sheet type or of any
 * shown value recomposes the matching view. When uiState holds null, only the empty boxes are
 * drawn.
 */
package app.giftcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.dranoto.DranoToDetails
import app.dranoto.GiftCardDetailsData
import app.dranoto.GiftCardDetailsViewModel
import app.dranoto.PdpGiftCardStore
import app.dranoto.PdpGiftCardViewModel
import app.dranoto.PostcodeViewModel
import app.dranoto.SheetContent
import product.category.ProductCategory
import app.theme.ThemeUtils.LocalPalette
import java.time.LocalDate

class GiftCardDetailsContent(
    val uiState: State<SheetContent?>,
    val viewModel: PdpGiftCardViewModel,
    val detailsViewModel: GiftCardDetailsViewModel,
    val addressesViewModel: PostcodeViewModel,
    val onBack: () -> Unit,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val itemType: ProductCategory,
    val dranoToViewModel: PdpGiftCardStore,
    val expandedState: State<Boolean>,
    val addressState: MutableState<PostcodeViewModel.PostcodeResult?>,
    val addressErrorState: State<GiftCardDetailsData?>,
    val predefinedMessageState: State<DranoToDetails?>,
    val personalisedState: State<Boolean>,
) : Function2<Composer, Int, Unit> {
    // A non-composable override cannot call composables, so the body is a composable lambda run
    // with the composer and changed flags that invoke receives.
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) = (@Composable {
        // The outer box fills the width and takes its background colour from the palette supplied
        // through the LocalPalette composition local.
        Box(
            modifier = Modifier.fillMaxWidth(0.9f).fillMaxWidth(1.0f)
                .background(color = LocalPalette.current.tokenLower(), shape = RectangleShape),
        ) {
            Box(modifier = h2.k4_2.a(Modifier)) {
                // Reading uiState.value here means that switching sheet type replaces the whole
                // inner view, and a null value leaves the inner box empty.
                when (val data = uiState.value) {
                    null -> {}
                    is SheetContent.GiftCardDetailsSheet -> {
                        val voucherDetails = viewModel.voucherDetailsState.value
                        // The profanity exclusion list comes from the sheet data itself, not from
                        // a view model, so each sheet value carries its own list.
                        val profanityList = (data as SheetContent.GiftCardDetailsSheet).profanityWordsExclusionList
                        // One sheet is wired to three view models: field edits and address errors
                        // go to detailsViewModel, submit goes to viewModel, and postcode lookup
                        // and selection go to addressesViewModel.
                        GiftCardDetailSheetView(
                            details = voucherDetails,
                            giftcardDetailsData = addressErrorState.value,
                            expand = expandedState.value,
                            onDetailsUpdate = detailsViewModel::onDataChange,
                            onDetailsSubmit = viewModel::onDataSubmit,
                            onAddressValidate = addressesViewModel::getAddresses,
                            onAddressSelected = addressesViewModel::onAddressSelected,
                            onSubmissionError = detailsViewModel::onAddressError,
                            postCodeResponse = addressState.value,
                            profanityList = profanityList,
                            onBack = onBack,
                        )
                    }
                    is SheetContent.DranoToDetailsSheet -> {
                        // startDate and endDate must both be non-null whenever this sheet is
                        // shown, or the non-null assertions throw; passing null excluded dates
                        // leaves only the category and range rules.
                        val selectableDates = SelectableDateRange(itemType, null, startDate!!, endDate!!)
                        val voucherDetails = (
                            viewModel.dranoToDetailsState.value
                        )
                        // The list of predefined messages comes from the sheet data, while the
                        // currently chosen message comes from predefinedMessageState.
                        val predefinedMessages = (data as SheetContent.DranoToDetailsSheet).predefinedMessages
                        // Edits go to dranoToViewModel, but submitting and picking a predefined
                        // message go to viewModel, so both must be live for this sheet.
                        DranoToDetailSheetView(
                            voucherDetailsState = voucherDetails,
                            predefinedMessagesState = predefinedMessageState.value,
                            isPersonalised = personalisedState.value,
                            predefinedMessages = predefinedMessages,
                            onDetailsUpdate = dranoToViewModel::onDataChange,
                            selectableDates = selectableDates,
                            maxDate = endDate,
                            onDetailsSubmit = viewModel::onDataSubmit,
                            predefinedMessagesClick = viewModel::onPredefinedMessageSelected,
                            onBack = onBack,
                        )
                    }
                    is SheetContent.PriceOptionsSheet -> {
                        val priceOptions = (data as SheetContent.PriceOptionsSheet).priceOptions
                        // The first argument is passed as null; the chosen price is read from and
                        // written back to viewModel.
                        PriceSelectorSheet(
                            null,
                            priceOptions = priceOptions,
                            selectedValue = viewModel.selectedValueState.value,
                            onValueSelected = viewModel::onValueSelected,
                            onBack = onBack,
                        )
                    }
                    is SheetContent.CardOptionsSheet -> {
                        // A null card option list becomes empty, so showOptionSheet always
                        // receives a list.
                        val cardOptions = (data as SheetContent.CardOptionsSheet).cardOptions ?: emptyList()
                        showOptionSheet(
                            selectionInfo = viewModel.selectedDesignState.value,
                            cardOptions = cardOptions,
                            onCardSelected = viewModel::onCardOptionSelected,
                            onBack = onBack,
                        )
                    }
                    is SheetContent.DeliveryOptionSheet -> {
                        // These excluded dates are passed into SelectableDateRange, where, for
                        // gift cards, each one must parse as an ISO local date-time.
                        val excludedDates =
                            (data as SheetContent.DeliveryOptionSheet).excludedDates
                        // The same non-null requirement on startDate and endDate holds here;
                        // maxDate below repeats endDate as the upper bound.
                        val selectableDates = SelectableDateRange(itemType, excludedDates, startDate!!, endDate!!)
                        // The selector receives both the selected delivery date state and the
                        // current value of the selected date flow, so both come from viewModel.
                        DeliverySelectorSheets.showDeliverySelector(
                            deliveryDetails = viewModel.deliveryOptionsState.value,
                            onBack = onBack,
                            options = viewModel::onDeliveryDateSelected,
                            deliverySelectionInfo = viewModel.selectedDeliveryDateState.value,
                            deliveryDateFlow = viewModel.selectedDeliveryDateFlow.value,
                            maxDate = endDate,
                            selectableDates = selectableDates,
                        )
                    }
                }
            }
        }
    } as (Composer, Int) -> Unit)(p1, p2)
}
