/*
 * Validates the product page's add-to-bag action by product type. Each missing input opens the
 * sheet that collects it and returns. Repeated taps therefore walk through price, recipient
 * details and delivery date for gift cards, or price and e-voucher details for DranoTo. Only when
 * all checks pass is the matching suspend class launched on the view model's scope and dispatcher.
 */
package app.dranoto

import androidx.lifecycle.viewModelScope
import app.dates.DateFormatter
import app.dates.DatePattern
import app.dranoto.SheetContent.DeliveryOptionSheet
import app.dranoto.SheetContent.DranoToDetailsSheet
import app.dranoto.SheetContent.GiftCardDetailsSheet
import app.dranoto.SheetContent.PriceOptionsSheet
import product.category.ProductCategory as ProductType
import bag.addtobag.CustomItemDeliveryDetails
import kotlinx.coroutines.launch

class AddToBagCoroutine(
    private val viewModel: PdpGiftCardViewModel
) {
    operator fun invoke() {
        // Product types other than GIFTCARD and DRANOTO fall to the else branch and do nothing.
        when (viewModel.productType) {
            ProductType.GIFTCARD -> {
                // Price is checked first for both product types; the sheet lists the card's
                // values, or none when cardDetails is null.
                if (viewModel.selectedValueState.value == null) {
                    viewModel.onOptionSelected(PriceOptionsSheet(viewModel.cardDetails?.values.orEmpty()))

                    return
                }

                // Address2, county and town may be empty; only these four fields are required.
                viewModel.voucherDetailsState.value.let { details ->
                    if (details.firstName.isEmpty()
                        || details.lastName.isEmpty()
                        || details.address1.isEmpty()
                        || details.postcode.isEmpty()
                    ) {
                        viewModel.onOptionSelected(
                            GiftCardDetailsSheet(
                                data = details,
                                profanityWordsExclusionList = viewModel.cardDetails?.profanityWordsExclusionList.orEmpty()
                            )
                        )

                        return
                    }

                    if (viewModel.selectedDateState.value == null) {
                        viewModel.onOptionSelected(
                            DeliveryOptionSheet(
                                excludedDates = viewModel.cardDetails?.excludedDeliveryDates.orEmpty()
                            )
                        )

                        return
                    }

                    // Set before the launch, and cleared by AddGiftCardToBagCoroutine after its
                    // commit returns.
                    viewModel.isFormValidState.value = true

                    // Epoch milliseconds, formatted below for the delivery details and passed on
                    // to be formatted again for tracking.
                    val selectedDate = viewModel.selectedDateState.value?.selectedDate

                    // Positional arguments: the null slots stay unset, and the delivery date is an
                    // empty string when selectedDate is null.
                    val request = CustomItemDeliveryDetails(
                        null,
                        null,
                        details.address1,
                        details.address2,
                        null,
                        details.county,
                        details.town,
                        details.postcode,
                        null,
                        selectedDate?.let {
                            DateFormatter.formatDate(it, DatePattern.AMERICAN_SHORT)
                        }.orEmpty(),
                        null
                    )

                    // Not awaited, so invoke returns at once while the commit runs on the
                    // dispatcher.
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        AddGiftCardToBagCoroutine(viewModel, request, selectedDate)()
                    }
                }
            }

            ProductType.DRANOTO -> {
                if (viewModel.selectedValueState.value == null) {
                    viewModel.onOptionSelected(PriceOptionsSheet(viewModel.cardDetails?.values.orEmpty()))

                    return
                }

                // Details count as missing only when equal to EMPTY; predefinedMessages is passed
                // on even when null.
                if (viewModel.dranoToDetailsState.value == DranoToDetailsSubmissionData.EMPTY) {
                    viewModel.onOptionSelected(
                        DranoToDetailsSheet(
                            data = viewModel.dranoToDetailsState.value,
                            predefinedMessages = viewModel.cardDetails?.predefinedMessages
                        )
                    )

                    return
                }

                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    AddDranoToToBagCoroutine(viewModel)()
                }
            }

            else -> Unit
        }
    }
}
