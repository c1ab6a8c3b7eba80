/*
 * Merges a base page state with several UI flags into one State stream. Each time any source flow
 * emits, the latest values are read by their position and patched into the matching item details
 * components. The order of the flow array must match the casts below. Otherwise a cast throws
 * ClassCastException when the flow is collected.
 */
package totalplatform.features.pdp.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import models.State
import pdpcomponents.PdpComponent
import states.AccordionUiState
import states.RecommendationsUiState
import w00.l1_2

class CombinedStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val model: BundlePdpViewModel,
): Flow<State> {
    override suspend fun collect(collector: FlowCollector<State>) {
        // combine emits nothing until every flow has emitted once. After that it re-runs this
        // block on each later emission, using the latest value of each flow.
        combine(*flows) { results ->
            // Positions follow the order of the combined flows; position 2 is not read here.
            var state = results[0] as State
            val isExpanded = results[1] as Boolean
            val isZoom = results[3] as Boolean
            val recs = results[4] as RecommendationsUiState
            val cmsAccordion = results[5] as AccordionUiState
            val bnplExpanded = results[6] as Boolean


            // Only item details states are patched; any other state passes through unchanged.
            if (state is State.ItemDetails) {
                state = state.withComponents(state.pdpComponentList.map {

                    // Each component type gets only its own flags, and component types not listed
                    // here are kept as they are.
                    when (it) {
                        is PdpComponent.ImagePager -> it.copy(
                            imagePagerData = it.imagePagerData.copy(
                                shouldShowOverlay = isZoom,
                                isFavourite = l1_2.a(model.isFavourite)
                            )
                        )

                        is PdpComponent.ProductDescription -> it.copy(
                            isExpanded = isExpanded
                        )

                        is PdpComponent.JalviVo -> it.copy(recommendationsUiState = recs)
                        is PdpComponent.CmsBanners -> it.copy(
                            isExpanded = bnplExpanded,
                            cmsAccordionUiState = cmsAccordion
                        )
                        is PdpComponent.AddToBagBtn -> it.copy(
                            isFavourite = l1_2.a(model.isFavourite)
                        )
                        else -> it
                    }
                })
            }
            state
        }.collect(collector)
    }
}
