/*
 * Draws one bordered column per bundled item and, inside it, each of the item's components
 * according to its state type: product summary, color selector, fit selector or size list.
 * Components of any other type are skipped. Most callbacks pass straight through to the child
 * composables. A few are wrapped in remembered lambdas. These add fixed arguments or chain two
 * calls, and they keep the same lambda instance across recompositions while their keys stay
 * unchanged.
 */
package app.bundle.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose.callbacks.FitSelectionSection
import app.pdp.state.BundledItem
import app.pdp.state.PdpState
import app.theme.ThemeUtils
import app.pdp.state.ColorSelector
import product.summary.ui.ProductSummaryScreen

@Composable
internal fun BundleContent(
    modifier: Modifier,
    bundleItems: List<BundledItem>,
    onStarRatingClick: () -> Unit,
    onFitSelectionChanged: (selectedFitIndex: Int) -> Unit,
    onColorSelectionChanged: (selectedColorIndex: Int) -> Unit,
    onShowFitSheet: (bundleItemIndex: Int) -> Unit,
    onShowColorSheet: (bundleItemIndex: Int) -> Unit,
    onShowSizeGuideSheet: (url: String, fromBundle: Boolean) -> Unit,
    onShowSizeSheet: (sizeSelector: PdpState.SizeSelector) -> Unit,
    onShowReviewsSheet: (productSummary: PdpState.ProductSummary) -> Unit,
) {

    // The outer column pads start, top and end but not bottom, and puts 16dp between consecutive
    // bundle items.
    Column(
        modifier = modifier
            .testTag("BUNDLE_CONTAINER")
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = 16.dp,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each bundle item gets a 1dp rectangular border in the palette colour read from the
        // current composition. It is padded only vertically, so its components sit flush with the
        // border horizontally.
        bundleItems.forEach { bundleItem ->
            Column(
                modifier = Modifier
                    .border(1.dp, ThemeUtils.LocalPalette.current.tokenLowerG1(), shape = RectangleShape)
                    .padding(
                        start = 0.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 16.dp
                    )
                    .testTag("BUNDLE_ITEM_CONTAINER")
            ) {
                // Components render in list order. Because the else branch draws nothing, a new
                // component type stays invisible until a branch is added here.
                bundleItem.components.forEach { component ->
                    when (component) {
                        is PdpState.ProductSummary -> {
                            // The click lambda is rebuilt only when either callback or the
                            // component changes. Keying on the component makes the reviews sheet
                            // receive the summary currently shown.
                            ProductSummaryScreen.productSummary(
                                productSummary = component,
                                onClickable = remember(onStarRatingClick, onShowReviewsSheet, component) {
                                    {
                                        // The star-rating callback runs first, then the reviews
                                        // sheet opens with this same summary.
                                        onStarRatingClick()
                                        onShowReviewsSheet(component)
                                    }
                                }
                            )
                        }

                        is PdpState.ColorSelector -> {
                            // The selection and sheet callbacks pass through unchanged. The
                            // trailing true matches the flag given to FitSelectionSection below.
                            ColorSelector(component, onColorSelectionChanged, onShowColorSheet, true)
                        }

                        is PdpState.FitSelector -> {
                            // Receives the bundle-level fit callbacks unchanged, so the caller
                            // must tell apart which bundle item an index belongs to.
                            FitSelectionSection(component, onFitSelectionChanged, onShowFitSheet, true)
                        }

                        is PdpState.SizeSelector -> {
                            // The size-guide wrapper always passes fromBundle as true, and takes
                            // only the URL from SizeList. The size-selector wrapper is keyed on
                            // the component, so the sheet receives the current size list and
                            // selection.
                            SizeList(
                                sizes = component.sizeList,
                                sizeGuideAvailable = component.sizeGuideAvailable,
                                selectedSizePos = component.selectedSizePos,
                                showButton = true,
                                showNoSizeSelectedError = component.showNoSizeSelectedError,
                                showSelectorButtonWhiteBackground = component.showSelectorWhiteBackground,
                                openSizeGuide = remember(onShowSizeGuideSheet) {
                                    { url: String -> onShowSizeGuideSheet(url, true) }
                                },
                                openSizeSelector = remember(onShowSizeSheet, component) {
                                    { onShowSizeSheet(component) }
                                }
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
