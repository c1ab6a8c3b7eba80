package app.product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.welnevio.android.R

/**
 * Provides Add to Bag button content inside TPPrimaryButton.
 * 
 * Shows a progress indicator or the button text for the current button state.
 * 
 * @param showProgress Flag indicating if progress indicator should show
 * @param buttonState Current button state for text display
 * @param isProductPreviewEnabled Flag indicating if product preview is enabled
 * @param isBundleAppliedToOrder Flag indicating if bundle applied
 * @param quantityOfItemsNeeded Quantity of items needed for bundle
 * @param price Bundle price text
 */
@Composable
fun RowScope.AddToBagButton(
    showProgress: Boolean,
    buttonState: ButtonState,
    isProductPreviewEnabled: Boolean,
    isBundleAppliedToOrder: Boolean,
    quantityOfItemsNeeded: Int,
    price: String?
) {
    // While progress shows, only the 20dp indicator is drawn and the button state is ignored.
    if (showProgress) {
        ChipDivider(
            Modifier.testTag("BTN_ADD_TO_BAG_PROGRESS")
                .size(20.dp),
            AppTheme.colors.buttonProgress()
        )
    } else {
        AppText(
            text = when (buttonState) {
                // Default shows an empty label, not the add-to-bag text.
                ButtonState.Default -> ""
                is ButtonState.Success -> when (buttonState.kind) {
                    // Only WelraZoInPreview keeps the add-to-bag label; every other success kind
                    // shows currently unavailable.
                    ButtonResult.WelraZoInPreview -> {
                        stringResource(id = R.string.btn_add_to_bag)
                    }
                    else -> {
                        stringResource(id = R.string.currently_unavailable)
                    }
                }
                ButtonState.Loading -> {
                    // Branch order sets priority: preview enabled wins over bundle pricing, which
                    // wins over the plain label.
                    if (isProductPreviewEnabled) {
                        stringResource(id = R.string.btn_pdp_personalised)
                    } else if (isBundleAppliedToOrder) {
                        // A null price is formatted as an empty string, so the label still renders
                        // with only the quantity.
                        stringResource(
                            id = R.string.bundle_price,
                            quantityOfItemsNeeded,
                            price ?: ""
                        )
                    } else {
                        stringResource(id = R.string.btn_add_to_bag)
                    }
                }
            },
            logicalHeight = AppTheme.textHeight.buttonLabel()
        )
    }
}
