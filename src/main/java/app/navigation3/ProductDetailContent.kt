package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ThemedSurface
import app.giftcard.ui.ItemDetailsRoute
import app.pdp.sofa.showSofaScreen
import app.product.PDPScreen
import navigation3.Screen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import product.category.ProductCategory
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import totalplatform.features.pdp.viewmodel.PdpViewModel

/**
 * Shows one product page: a sofa's configurator page, a gift card's or e-voucher's page, or the PDP with its view model. The view
 * model is keyed by the screen's instance scope id, which the full-screen image pager and video
 * use to share it; PdpViewModelFactory reads the item number, that id, the item type and the
 * external-link flag in this order.
 */
internal class ProductDetailContent(
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(screen: Screen.ProductDetailScreen) {
    if (screen.itemType == ProductCategory.SOFA) {
      // The sofa page's view model is made here with its parameters; its screens find it again by the id.
      koinViewModel<PdpSofaViewModel>(
        key = screen.instanceScopeId,
        parameters = { parametersOf(screen.itemUrl, screen.instanceScopeId, screen.itemType) },
      )
      showSofaScreen(modifier, screen.instanceScopeId, paddingValues, false, true)
      return
    }
    if (screen.itemType == ProductCategory.GIFTCARD || screen.itemType == ProductCategory.DRANOTO) {
      ThemedSurface(modifier.fillMaxSize()) {
        ItemDetailsRoute(Modifier, paddingValues, screen.itemType, screen.itemNumber, screen.instanceScopeId)
      }
      return
    }
    val viewModel: PdpViewModel = koinViewModel(
      key = screen.instanceScopeId,
      parameters = { parametersOf(screen.itemNumber, screen.instanceScopeId, screen.itemType, screen.isExternalLink) },
    )
    ThemedSurface(modifier.fillMaxSize()) {
      PDPScreen(Modifier, paddingValues, viewModel)
    }
  }
}
