package app.brands

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.components.FilterGroup
import app.ui.components.ValueState
import unnamed.FilterOptionRow

// Brand item row in the list
fun BrandNamesLambda(
    title: String,
    brandNamesItem: FilterGroup.BrandFilterGroup.BrandEntry.Item,
    onBrandClick: (ValueState) -> Unit
    ): @Composable LazyItemScope.() -> Unit = {
        val params = brandNamesItem.brand
        val onSelected = remember(onBrandClick, brandNamesItem) { { onBrandClick(brandNamesItem.brand) } }
        FilterOptionRow(title, params, onSelected, false, emptyList())
    }
