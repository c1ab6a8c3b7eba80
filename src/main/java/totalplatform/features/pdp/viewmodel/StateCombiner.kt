/*
 * Merges the latest values of twelve flows into the PDP state and emits the result to the
 * collector. For an ItemDetails state, each component in the list is rebuilt from the flag,
 * recommendations, accordion, display or availability value that applies to it. Other component
 * types and other states pass through unchanged. The values array must hold each flow's value at
 * the fixed index read below.
 */
package totalplatform.features.pdp.viewmodel

import app.pdp.state.PdpState as PdpComponent
import kotlinx.coroutines.flow.FlowCollector
import app.pdp.model.PdpState
import kotlinx.coroutines.flow.MutableStateFlow
import app.pdp.state2.AccordionState
import app.pdp.state2.AvailabilityState
import app.pdp.state2.DisplayState
import app.pdp.state2.RecommendationsState

suspend fun StateCombiner(
    model: PdpViewModel,
    collectorimpl: FlowCollector<PdpState>,
    values: Array<out Any?>,
) {
    // Latest values of the combined flows, in the order they were combined
    val pdpState = values[0] as PdpState
    // A wrong type at any index throws ClassCastException. Two swapped Boolean flows would not
    // throw, though. They would quietly feed each component the wrong flag.
    val isDescriptionExpanded = values[1] as Boolean
    val isSizeGuideAvailable = values[2] as Boolean
    val shouldDisplayFavourites = values[3] as Boolean
    val recommendationsUiState = values[4] as RecommendationsState
    val accordionUiState = values[5] as AccordionState
    val isCmsBannerExpanded = values[6] as Boolean
    val isPriceHistoryExpanded = values[7] as Boolean
    val displayState = values[8] as DisplayState
    val countdownTimerUiState = values[9] as AvailabilityState
    val noSplitSizeError = values[10] as Boolean
    val isCareAndFabricExpanded = values[11] as Boolean
    // map keeps the component count and order, so only the contents of the components change.
    val finalState =
        when (pdpState) {
            is PdpState.ItemDetails -> {
                val updatedComponents =
                    pdpState.pdpComponentList.map { component ->
                        when (component) {
                            is PdpComponent.ImagePager -> {
                                // Each emission creates a new flow seeded with isFavourite() at
                                // that moment. The next emission replaces it with a fresh one.
                                val combinedOverlay = MutableStateFlow(model.isFavourite())
                                // The component is built anew from the copied imagePagerData
                                // alone.
                                PdpComponent.ImagePager(
                                    imagePagerData =
                                        component.imagePagerData.copy(
                                            shouldDisplayFavourites = shouldDisplayFavourites,
                                            isFavourite = combinedOverlay,
                                        ),
                                )
                            }

                            is PdpComponent.ProductDescription -> {
                                component.copy(isExpanded = isDescriptionExpanded)
                            }

                            is PdpComponent.SizeSelector -> {
                                // When there is no current style configuration, the item number is
                                // empty.
                                component.copy(
                                    itemNumber =
                                        model.currentStyleConfiguration
                                            ?.itemNumber
                                            .orEmpty(),
                                    sizeGuideAvailable = isSizeGuideAvailable,
                                )
                            }

                            is PdpComponent.SplitSizeSelector -> {
                                // Gets the same item number and size guide update as SizeSelector.
                                component.copy(
                                    itemNumber =
                                        model.currentStyleConfiguration
                                            ?.itemNumber
                                            .orEmpty(),
                                    sizeGuideAvailable = isSizeGuideAvailable,
                                )
                            }

                            is PdpComponent.JalviVo -> {
                                // Each component slices the same recommendations state using its
                                // own display mode, so two JalviVo can show different slices.
                                component.copy(
                                    recommendationsUiState =
                                        model.recommendationsDelegate.getSlicedRecommendations(
                                            recommendationsUiState,
                                            component.displayMode,
                                            model.isSocialPdpEnabled,
                                        ),
                                )
                            }

                            is PdpComponent.AddToBagBtn -> {
                                // Seeded from isFavourite(), the same source as the image pager's
                                // flow.
                                val combinedStockOption = MutableStateFlow(model.isFavourite())
                                // The style configuration is passed even when it is null.
                                val isPersonalised =
                                    model.personalisedItemsDelegate.isPersonalised(model.currentStyleConfiguration)
                                // This is true only when the display state equals
                                // DisplayState.Hide. Every other display state counts as
                                // a valid selection.
                                val isInvalidItemSelected = displayState == DisplayState.Hide
                                component.copy(
                                    showNoSplitSizeSelectionError = noSplitSizeError,
                                    isFavourite = combinedStockOption,
                                    isInvalidItemSelected = isInvalidItemSelected,
                                    isPersonalised = isPersonalised,
                                )
                            }

                            is PdpComponent.InlineWebview -> {
                                // Built from the display state alone, so nothing from the old
                                // component is kept.
                                PdpComponent.InlineWebview(inlineWebViewState = displayState)
                            }

                            is PdpComponent.CmsBanners -> {
                                // Both values come from the combined flows, at indexes 6 and 5.
                                component.copy(
                                    isExpanded = isCmsBannerExpanded,
                                    cmsAccordionUiState = accordionUiState,
                                )
                            }

                            is PdpComponent.PriceHistory -> {
                                // Only priceHistory is carried over, and isExpanded is read from
                                // index 7.
                                PdpComponent.PriceHistory(
                                    isExpanded = isPriceHistoryExpanded,
                                    priceHistory = component.priceHistory,
                                )
                            }

                            is PdpComponent.CountdownTimer -> {
                                // Built from the availability state at index 9, so nothing from
                                // the old component is kept.
                                PdpComponent.CountdownTimer(
                                    uiState = countdownTimerUiState,
                                )
                            }

                            is PdpComponent.CareAndFabric -> {
                                // composition and washingInstructions are kept, and the expanded
                                // flag is read from index 11.
                                PdpComponent.CareAndFabric(
                                    composition = component.composition,
                                    washingInstructions = component.washingInstructions,
                                    isExpanded = isCareAndFabricExpanded,
                                )
                            }

                            else -> {
                                // Component types not listed above pass through unchanged.
                                component
                            }
                        }
                    }
                // copy keeps every other ItemDetails field as it was.
                pdpState.copy(pdpComponentList = updatedComponents)
            }

            else -> {
                pdpState
            }
        }
    // Emits exactly one state per call, even when no component changed.
    collectorimpl.emit(value = finalState)
}
