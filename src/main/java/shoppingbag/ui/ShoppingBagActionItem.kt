/*
 * Shows the consent-rejected banner for the save-for-later section, with its click handled by an
 * action built around the view model.
 */
package shoppingbag.ui

import androidx.compose.runtime.Composable
import app.consent.ConsentRejectedBanner
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel

@Composable
internal fun ShoppingBagActionItem(
    viewModel: SaveForLaterViewModel
) {
    ConsentRejectedBanner(onClick = SaveForLaterConsentAction(viewModel))
}
