package totalplatform.features.shoppingbag.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.pdp.state2.RecommendationsState
import app.shoppingbag.dto.ShoppingBagItemDTO

// Loads recommendations for a non-empty bag and follows their UI state; an empty bag yields the empty state.
fun ShoppingBagViewModel.recommendationsFlow(items: Flow<List<ShoppingBagItemDTO>>): Flow<RecommendationsState> = items
    .flatMapLatest { bagItems ->
        if (bagItems.isNotEmpty()) {
            // Each non-empty emission starts its own load in viewModelScope, so flatMapLatest does
            // not cancel an earlier load when the bag changes.
            viewModelScope.launch { loadJalviVo(this@recommendationsFlow, bagItems) }
            getRecommendationsUiState()
        } else {
            flowOf(RecommendationsState.Empty)
        }
    }
