/*
 * Renders one entry of a lazy list of PDP components by choosing a composable from the entry's
 * concrete PdpComponent type. Each call reads sofaItems at the given index, so the list's item
 * count must not exceed the size of sofaItems. Callbacks given at construction are routed to the
 * matching composable. The three info rows and the recommendations section wrap these callbacks in
 * small action objects held with remember, so an action is rebuilt only when its inputs change.
 * itemCount is passed to the image carousel as its overlay value and is not used for indexing.
 */
package pdp.sofa.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat.SectionStyle
import app.pdp.state.ImagePagerData
import app.pdp.state.Recommendation
import carousel.Carousel
import dialogs.RecommendationsSection
import factory.PdpUIFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import totalplatform.features.pdp.viewmodel.PdpComponent
import tracking.RecommendationTracking
import app.pdp.sofa.ProductDimensionsSection
import app.pdp.sofa.MultiBuyBanner
import app.pdp.sofa.OptionList
import app.pdp.sofa.InfoRow
import app.pdp.sofa.DeliverySummary
import app.product.ShareItemButton
import uk.co.welnevio.android.R

/**
 * Renders one SOFA item of the lazy list according to its component type.
 */
class SofaContentList(
    private val sofaItems: List<PdpComponent>,
    private val itemCount: Int,
    private val modifier: PaddingValues,
    private val onFirstClick: (Int) -> Unit,
    private val onSecondClick: (Int) -> Unit,
    private val uiFactory: PdpUIFactory,
    private val onMediaClick: (Int) -> Unit,
    private val onRetry: () -> Unit,
    private val showDeliveryBanner: Boolean,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onNavigate: (PdpComponent, String) -> Unit,
    private val recommendationRenderer: (Recommendation, String, Int, RecommendationTracking) -> Unit,
    private val onItemNumbers: (List<String>) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside sofaItems throws IndexOutOfBoundsException; with five items, index 5
        // fails.
        val component = sofaItems[index]
        // The when is used as a statement, so a component type with no branch composes nothing for
        // that entry.
        when (component) {
            is PdpComponent.ImageComponent -> {
                // Only the exact string "leading" puts the indicator at Start; "trailing",
                // "Leading" or any other value falls through to End.
                val position = if (component.pagerIndicatorPosition == "leading") Alignment.Start else Alignment.End
                // The PaddingValues held in the field named modifier is passed positionally as the
                // third argument, while onFirstClick and onSecondClick become the image and video
                // click handlers.
                Carousel(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    data = ImagePagerData(
                        imageUrls = component.imageList,
                        horizontalAlignment = position,
                        overlay = itemCount,
                        isEnhancedIndicatorEnabled = component.isEnhancedIndicatorEnabled
                    ),
                    modifier,
                    imageAspectRatio = component.aspectRatio,
                    onClick = onFirstClick,
                    onVideoClick = onSecondClick
                )
            }
            is PdpComponent.DeliveryAndReturnsComponent -> {
                // The resolved label serves as the row's text and as the second argument passed to
                // onNavigate.
                val label = stringResource(R.string.sofa_delivery_and_returns)
                // Keyed on all three inputs, so the same action object is reused across
                // recompositions and a new one is built only when the callback, the component or
                // the label changes.
                val onClick = remember(onNavigate, component, label) {
                    SofaDeliveryAction(onNavigate, component, label)
                }
                // The icon is chosen by this fixed key string; each of the other info rows passes
                // its own key.
                InfoRow(label, "SOFA_DELIVERY_ICON", onClick)
            }
            is PdpComponent.ProductInformationComponent -> {
                val label = stringResource(R.string.sofa_view_product_information)
                // Built as in the delivery row, but the action carries the product information
                // component instead.
                val onClick = remember(onNavigate, component, label) {
                    SofaProductInfoAction(onNavigate, component, label)
                }
                InfoRow(label, "SOFA_PRODUCT_INFORMATION_ICON", onClick)
            }
            is PdpComponent.TermsAndConditionsComponent -> {
                val label = stringResource(R.string.sofa_terms_and_conditions)
                // Same keyed remember, here holding the terms component so a click forwards it
                // with the terms label.
                val onClick = remember(onNavigate, component, label) {
                    SofaTermsAction(onNavigate, component, label)
                }
                InfoRow(label, "SOFA_TERMS_CONDITIONS_ICON", onClick)
            }
            is PdpComponent.SummaryComponent -> DeliverySummary(component.summary, uiFactory)
            is PdpComponent.DimensionComponent -> ProductDimensionsSection(component.dimensions)
            is PdpComponent.MultiBuyComponent -> MultiBuyBanner(component.multiBuyText)
            is PdpComponent.OptionsComponent -> OptionList(component.options, onMediaClick)
            is PdpComponent.ShareItemComponent -> ShareItemButton(
                productUrl = component.url,
                onShare = onRetry
            )
            is PdpComponent.AddToBagButtonComponent -> if (showDeliveryBanner) {
                // With showDeliveryBanner false this branch composes nothing; when it is true,
                // onPrimary is wired to the add-to-bag slot and onSecondary to the swatch order
                // slot.
                AddToBagAndSwatch(
                    Modifier,
                    onAddToBag = onPrimary,
                    onOrderSwatch = onSecondary,
                    fabricImage = component.fabricImageUrl
                )
            }
            is PdpComponent.JalviVoComponent -> {
                // Rebuilt only when the listener or this component changes, because the action
                // reads its tracking value from the component.
                val onRecommendationClick = remember(recommendationRenderer, component) {
                    RecommendationClickAction(recommendationRenderer, component)
                }
                // Keyed on the callback alone, since the listener holds no per-component data.
                val onItemNumbersLoaded = remember(onItemNumbers) {
                    ItemNumbersListener(onItemNumbers)
                }
                RecommendationsSection(
                    state = component.recommendationsUiState,
                    onRecommendationClick = onRecommendationClick,
                    onItemNumbers = onItemNumbersLoaded,
                    style = SectionStyle.None
                )
            }
        }
    }

}
