/*
 * Renders the current list of notification banners and sends each banner's close to the view
 * model's closeBanner through a bound reference; reading message.value recomposes it when the list
 * changes.
 */
package shoppingbag.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import totalplatform.features.shoppingbag.ui.NotificationBanners
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel

@Composable
fun ShoppingBagClosableItem(
    viewModel: SaveForLaterActions,
    message: State<List<SaveForLaterViewModel.Item>>
) {
    NotificationBanners(message.value, viewModel::closeBanner)
}
