package app.brands

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing
import app.ui.components.ValueState
import uk.co.welnevio.android.R

/** The brand search bar's placeholder and icon. */
object BrandSearchSlots {
    val searchPlaceholder: @Composable () -> Unit = { StyledText(stringResource(R.string.plp_filter_brand_search_hint), LocalSpacing.current.body) }
    val searchIcon: @Composable () -> Unit = SearchComposables.searchIconContent
}

/** The brands that match the search, one row each (BrandItemContent). */
class BrandListBuilderHelper(
    private val filterId: String,
    private val brands: List<ValueState>,
    private val onBrandClick: (ValueState) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val row = BrandItemContent(filterId, brands, onBrandClick).content
        scope.itemsIndexed(brands, key = { index, brand -> brand.hashCode() + index }) { index, _ -> row(index) }
    }
}
