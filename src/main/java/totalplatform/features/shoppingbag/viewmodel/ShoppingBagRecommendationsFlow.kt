package totalplatform.features.shoppingbag.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.pdp.state2.RecommendationsState
import app.shoppingbag.dto.ShoppingBagItemDTO

// Loads recommendations for a non-empty bag and follows their UI state; an empty bag yields the empty state.
fun ShoppingBagViewModel.recommendationsFlow(items: Flow<List<ShoppingBagItemDTO>>): Flow<RecommendationsState> = items
    .flatMapLatest { bagItems ->
        if (bagItems.isNotEmpty()) {
            // Each non-empty emission starts its own load within this inner flow, so flatMapLatest
            // cancels an earlier load when the bag changes.
            flow<RecommendationsState> {
                coroutineScope {
                    launch { loadJalviVo(this@recommendationsFlow, bagItems) }
                    emitAll(getRecommendationsUiState())
                }
            }
        } else {
            flowOf(RecommendationsState.Empty)
        }
    }
