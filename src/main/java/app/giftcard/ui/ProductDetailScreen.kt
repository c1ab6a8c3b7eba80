package app.giftcard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.components.RemoteImage
import app.dranoto.AddressLookupState
import app.dranoto.OnReloadAction
import app.dranoto.PdpGiftCardItem
import app.dranoto.PdpGiftCardViewModel
import app.dranoto.SheetContent
import app.dranoto.SubmissionResultHandler
import app.dranoto.UiState
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import product.category.ProductCategory
import uk.co.welnevio.android.R

/**
 * The gift-card and e-voucher page: its view model (keyed by the screen's instance id) loads the
 * card once the page's setting allows it, and the page lists the card's rows. A selector opens its
 * choices below the rows (values, designs); a choice becomes the selection and closes them.
 */
@Composable
fun ItemDetailsRoute(modifier: Modifier, paddingValues: PaddingValues, category: ProductCategory, productId: String, cardId: String) {
    val viewModel: PdpGiftCardViewModel = koinViewModel(key = cardId, parameters = { parametersOf(productId, category) })
    val page by viewModel.uiStateFlow.collectAsState()
    val enabled by viewModel.bagStateFlow.collectAsState()
    val sheet by viewModel.selectedDeliveryDateState.collectAsState()
    val value by viewModel.selectedValueState.collectAsState()
    val design by viewModel.selectedDesignFlow.collectAsState()
    Column(modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp)) {
        val current = page
        when {
            enabled == UiState.Unsupported || current == AddressLookupState.Error -> {
                Text(stringResource(R.string.gift_card_page_unavailable))
                Button(onClick = { viewModel.viewModelScope.launch { OnReloadAction(viewModel)() } }) { Text(stringResource(R.string.try_again_text)) }
            }
            current is AddressLookupState.Success -> current.components.forEach { item ->
                when (item) {
                    is PdpGiftCardItem.ImagePager -> item.imagePagerData.imageUrls.firstOrNull()?.let {
                        RemoteImage(it.first, null, "gift card", Modifier.fillMaxWidth().height(200.dp))
                    }
                    is PdpGiftCardItem.ProductSummary -> {
                        Text(item.title)
                        if (item.showPrice) Text(listOfNotNull(item.minPrice, item.maxPrice).distinct().joinToString(" - "))
                        if (item.showItemNumber) Text(item.itemNumber)
                    }
                    is PdpGiftCardItem.ValueSelector -> Column(Modifier.fillMaxWidth().clickable(enabled = item.isEnabled) { viewModel.onOptionSelected(item.showSheetType) }.padding(vertical = 8.dp)) {
                        Text(stringResource(item.title))
                        val chosen = when (item.id) { "value" -> value?.name; "design" -> design?.name; else -> item.selectedValue }
                        Text(chosen ?: stringResource(item.placeholder))
                    }
                    is PdpGiftCardItem.AddToBagBtn -> item.additionalInfo?.let { Text(stringResource(it)) }
                    is PdpGiftCardItem.ProductDescription -> {
                        Text(stringResource(item.titleResId))
                        Text(item.body)
                    }
                }
            }
            else -> CircularProgressIndicator()
        }
        val choices = when (val shown = sheet) {
            is SheetContent.PriceOptionsSheet -> shown.priceOptions.map { it.name to { viewModel.selectedValueState.value = it } }
            is SheetContent.CardOptionsSheet -> shown.cardOptions.orEmpty().map { it.name to { SubmissionResultHandler(viewModel)(it) } }
            else -> emptyList()
        }
        choices.forEach { (label, choose) ->
            Text(label, Modifier.fillMaxWidth().clickable { choose(); viewModel.onOptionSelected(null) }.padding(12.dp))
        }
    }
}
