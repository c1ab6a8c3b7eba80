package app.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ThemedSurface
import app.giftcard.ui.ItemDetailsRoute
import app.pdp.sofa.InfoRow
import app.pdp.sofa.ProductDimensionsSection
import app.pdp.sofa.renderMultiBuy
import app.pdp.sofa.renderOptions
import app.product.PDPScreen
import pdp.sofa.ui.PdpSofaState
import sofa.models.SofaOptions
import totalplatform.features.pdp.viewmodel.PdpComponent
import uk.co.welnevio.android.R
import navigation3.Screen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import product.category.ProductCategory
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import totalplatform.features.pdp.viewmodel.PdpViewModel

/**
 * Shows one product page: a sofa's page, a gift card's or e-voucher's page, or the PDP with its view model. The view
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
      val sofa = koinViewModel<PdpSofaViewModel>(
        key = screen.instanceScopeId,
        parameters = { parametersOf(screen.itemUrl, screen.instanceScopeId, screen.itemType) },
      )
      ThemedSurface(modifier.fillMaxSize()) { SofaPage(sofa, paddingValues) }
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

/**
 * The sofa page, as the tree's sofa screen lists its components (SofaContentList, written
 * against another version of them, stays out): the sofa's style, size, price and delivery, its
 * dimensions and multi-buy offer, its options (each opens the option's change screen) and the rows
 * of its information (each opens its information screen); the error text and a reload when the sofa can't load.
 */
@Composable
private fun SofaPage(viewModel: PdpSofaViewModel, paddingValues: PaddingValues) {
  val state by viewModel.getSofaUiState().collectAsState()
  when (val page = state) {
    is PdpSofaState.LoadingState -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
    is PdpSofaState.ErrorState -> Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
      Text(stringResource(R.string.quick_buy_error))
      Button(viewModel::onReload) { Text(stringResource(R.string.try_again_text)) }
    }
    is PdpSofaState.SuccessState -> LazyColumn(Modifier.fillMaxSize(), contentPadding = paddingValues) {
      items(page.items) { component ->
        // An information row's label and its icon's tag.
        val (label, tag) = when (component) {
          is PdpComponent.DeliveryAndReturnsComponent -> stringResource(R.string.sofa_delivery_and_returns) to "SOFA_DELIVERY_ICON"
          is PdpComponent.ProductInformationComponent -> stringResource(R.string.sofa_view_product_information) to "SOFA_PRODUCT_INFORMATION_ICON"
          is PdpComponent.TermsAndConditionsComponent -> stringResource(R.string.sofa_terms_and_conditions) to "SOFA_TERMS_CONDITIONS_ICON"
          else -> "" to ""
        }
        when (component) {
          is PdpComponent.SummaryComponent -> with(component.summary) {
            Column(Modifier.padding(16.dp)) {
              Text("$style $size")
              Text(currencySymbol + price.toBigDecimal().stripTrailingZeros().toPlainString())
              Text(deliveryText)
            }
          }
          is PdpComponent.DimensionComponent -> ProductDimensionsSection(component.dimensions)
          is PdpComponent.MultiBuyComponent -> if (component.multiBuyText.isNotEmpty()) renderMultiBuy(component.multiBuyText)
          is PdpComponent.OptionsComponent -> renderOptions(component.options.filterIsInstance<SofaOptions>(), viewModel::navigateToOptionScreen)
          is PdpComponent.DeliveryAndReturnsComponent, is PdpComponent.ProductInformationComponent, is PdpComponent.TermsAndConditionsComponent ->
            InfoRow(label, tag) { viewModel.navigateToInfoComponent(component, label) }
          else -> Unit
        }
      }
    }
  }
}
