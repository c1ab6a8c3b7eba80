/*
 * Models the state of each section of a product detail page as a sealed hierarchy, so a `when`
 * over PdpState can be checked for every case at compile time. Each case is a data class, or the
 * data object SizeGuide, that carries only the values its own section needs. Data class equality
 * and `copy` let a changed section be made as a new value and compared with the old one. Most
 * flags have defaults, so callers pass only the fields that differ.
 */
package app.pdp.state

import androidx.annotation.StringRes
import app.pdp.state2.AccordionState
import app.pdp.state2.AvailabilityState
import app.pdp.state2.ButtonState
import app.pdp.state2.DisplayState
import app.pdp.state2.RecommendationsState
import app.size.SizeItem
import app.size.StockOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import product.markdown.MarkdownType
import media.MediaType
import kotlin.Pair as Pair2
import pdp.models.network.ImageDescription
import pricing.local.Color
import pricing.local.Coord
import pricing.local.Fit
import pricing.local.PriceHistoryData
import pricing.local.PricePerItem
import product.models.CategoryLink
import recommendations.RecommendationTracking

sealed class PdpState {

    /**
     * Only title, formattedPrice, formattedSalePrice, formattedOriginalPrice, itemNumber and
     * showItemNumber lack defaults and must be passed. The sale and original prices are nullable
     * so either can be absent alone. Each optional price text, costPerUnit and pricePerItem, sits
     * beside its own enabling flag.
     */
    data class ProductSummary(
        val productName: String = "",
        val title: String,
        val imageUrl: String? = null,
        val formattedPrice: String,
        val formattedSalePrice: String?,
        val formattedOriginalPrice: String?,
        val showPrice: Boolean = true,
        val rating: Double = 0.0,
        val reviewCount: Int = 0,
        val itemNumber: String,
        val showItemNumber: Boolean,
        val showRating: Boolean = false,
        val isFlowers: Boolean = false,
        val showWasNowText: Boolean = true,
        val isVatIncludedEnabled: Boolean = false,
        val showVatIncluded: Boolean = false,
        val vatIncludedTranslation: String = "",
        val markdownStyleV2: MarkdownType = MarkdownType.None,
        val priceHistoryCount: Int = 0,
        val costPerUnit: String? = null,
        val isCostPerUnitEnabled: Boolean = false,
        val isPricePerItemEnabled: Boolean = false,
        val pricePerItem: PricePerItem? = null
    ) : PdpState()

    /**
     * Both fields have defaults, so `JalviVo()` gives a state with RecommendationsState.Idle and
     * RecommendationTracking.ALL.
     */
    data class JalviVo(
        val recommendationsUiState: RecommendationsState = RecommendationsState.Idle,
        val displayMode: RecommendationTracking = RecommendationTracking.ALL
    ) : PdpState()

    data class CareAndFabric(
        val composition: String,
        val washingInstructions: String,
        val isExpanded: Boolean
    ) : PdpState()

    data class ProductDescription(
        @StringRes val titleResId: Int,
        val body: String,
        val extras: List<ItemContent>,
        val logos: List<ImageDescription>,
        val links: List<ItemContent.LinkContent>,
        val isExpanded: Boolean,
    ) : PdpState()

    /**
     * Built with only a bannerId, the banner starts collapsed and its accordion state starts as
     * AccordionState.Idle.
     */
    data class CmsBanners(
        val bannerId: String,
        val isExpanded: Boolean = false,
        val cmsAccordionUiState: AccordionState = AccordionState.Idle,
    ) : PdpState()

    /**
     * The history list is nullable, so null and an empty list are two separate states for this
     * section.
     */
    data class PriceHistory(
        val isExpanded: Boolean,
        val priceHistory: List<PriceHistoryData>?,
    ) : PdpState()

    /**
     * The declared type is ArrayList rather than List, so the contents can change after
     * construction. The generated equals and hashCode read the list as it is at the time of the
     * call.
     */
    data class BundledItems(
        val bundledItems: ArrayList<BundledItem>
    ) : PdpState()

    data class DeliveryBanner(
        val clientInfoContent: String,
    ) : PdpState()

    data class Reviews(
        val itemNumber: String
    ) : PdpState()

    data class ShareItem(
        val url: String
    ) : PdpState()

    data class ItemCode(
        val itemNumber: String
    ) : PdpState()

    data class ProductDisclaimer(
        val description: List<String>
    ) : PdpState()

    /**
     * A data object has one instance and no fields; its generated toString returns "SizeGuide".
     */
    data object SizeGuide : PdpState()

    data class CountdownTimer(
        val uiState: AvailabilityState
    ) : PdpState()

    data class PersonalisedItem(
        val isPersonalised: Boolean = false
    ) : PdpState()

    data class Tagline(
        val itemNumber: String,
        val position: String,
        val showHeader: Boolean,
        val showSizeGuideLink: Boolean,
        val text: String,
        val description: String,
    ) : PdpState()

    data class CategoryPills(
        val categoryPills: List<CategoryLink>
    ) : PdpState()

    /**
     * selectedCoordPos is a position in coords, and the same pattern holds for the colour and fit
     * selectors below.
     */
    data class Coords(
        val coords: List<Coord>,
        val selectedCoordPos: Int
    ) : PdpState()

    data class ColorSelector(
        val colorList: List<Color>,
        val colorChipsThreshold: Int,
        val selectedColourPos: Int,
        val showChipsAndDropdown: Boolean,
        val showOptionImages: Boolean,
        val showSelectorWhiteBackground: Boolean
    ) : PdpState()

    /**
     * selectedSizePos defaults to null, so a selector built without it has no selected position,
     * unlike the colour and fit selectors, whose positions are plain Int.
     */
    data class SizeSelector(
        val itemNumber: String,
        val sizeList: List<SizeItem>,
        val sizeGuideAvailable: Boolean,
        val selectedSizePos: Int? = null,
        val isPersonalised: Boolean = false,
        val showNoSizeSelectedError : Boolean = false,
        val showSelectorWhiteBackground : Boolean = false
    ) : PdpState()

    /**
     * splitSizesList nests two String-keyed maps over lists of SizeItem, and selectedSizes maps
     * String keys to String values. Equality therefore compares the whole nested structure.
     */
    data class SplitSizeSelector(
        val itemNumber: String,
        val chipLimit: Int,
        val selectedSizes: Map<String, String>,
        val splitSizesList: Map<String, Map<String, List<SizeItem>>>,
        val sizeGuideAvailable: Boolean,
        val changedSize: String,
        val sizeOptions: List<SizeItem>,
        val showNoSizeSelectedError: Boolean = false,
        val showSelectorWhiteBackground: Boolean
    ) : PdpState()

    data class FitSelector(
        val fitList: List<Fit>,
        val fitChipsThreshold: Int,
        val selectedFitPos: Int,
        val isBundlePdp: Boolean,
        val showSelectorWhiteBackground: Boolean
    ) : PdpState()

    /**
     * isFavourite is a StateFlow held by reference, so equality compares the flow object, not its
     * current value. The default builds a fresh MutableStateFlow(false) for each instance that
     * does not pass one.
     */
    data class AddToBagBtn(
        val stockOption: StockOption? = null,
        val showNoSplitSizeSelectionError : Boolean = false,
        val isInvalidItemSelected : Boolean = false,
        val isAddingToBag : Boolean = false,
        val addBagViewState: ButtonState,
        val canShowAsSticky: Boolean = false,
        val shouldDisplayFavourites: Boolean = false,
        val isFavourite: StateFlow<Boolean> = MutableStateFlow(false),
        val isPersonalised : Boolean = false,
        val showButton: Boolean = true,
        val showStockStatus: Boolean = true,
        val additionalInfo: String? = null,
        val isBundleItem: Boolean = false,
        val bundlePrice: String? = null,
        val bundleItemCount: Int = 0,
        val showSelectorWhiteBackground: Boolean = false
    ) : PdpState()

    /**
     * Only imagePagerData is a constructor property, so the generated equals, hashCode, copy and
     * toString use it alone. The three body properties are read from it once, at construction.
     * showThumbnails takes its value from shouldDisplayFavourites.
     */
    data class ImagePager(
        val imagePagerData: ImagePagerData
    ) : PdpState() {
        val images: List<Pair2<String, MediaType?>> = imagePagerData.imageUrls
        val showThumbnails: Boolean = imagePagerData.shouldDisplayFavourites
        val isFavouriteFlow: StateFlow<Boolean> = imagePagerData.isFavourite
    }

    /**
     * Wraps a single DisplayState for the inline web view section.
     */
    data class InlineWebview(
        val inlineWebViewState: DisplayState
    ) : PdpState()
}
