package totalplatform.features.shoppingbag.viewmodel

import androidx.lifecycle.viewModelScope
import creditbanner.CreditBannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.shoppingbag.dto.ShoppingBagItemDTO

// Loads the credit banner for a non-empty bag and follows its UI state; an empty bag yields the empty state.
fun ShoppingBagViewModel.creditBannerFlow(items: Flow<List<ShoppingBagItemDTO>>): Flow<CreditBannerState> = items
    .flatMapLatest { bagItems ->
        if (bagItems.isNotEmpty()) {
            // The loader gets no bag items, and the launch is in viewModelScope, so a new bag does
            // not cancel it.
            viewModelScope.launch { CreditBannerLoader(this@creditBannerFlow).load() }
            recommendationsDelegate.creditBannerUiState
        } else {
            flowOf(CreditBannerState.Empty)
        }
    }
