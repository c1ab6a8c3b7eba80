package app.quickbuy.tracking

import androidx.lifecycle.ViewModel
import app.compose.Selection
import app.config.ImageThumbType
import app.pdp.state.PdpState
import app.quickbuy.QuickBuyMapperContext
import app.size.SizeItem
import app.story.api.StoryResultLoader
import app.sync.SyncOperations
import bag.addtobag.BagEvent
import bag.addtobag.ShoppingBagAddItemRequest
import itemnumber.toItemNumber
import navigation3.NavigationManager
import navigation3.Screen
import pricing.local.Color
import pricing.local.Fit
import pricing.local.StyleConfiguration
import product.category.ProductCategory
import selectors.ComponentType

/**
 * Quick buy from a recommendation tile: loads the tile's style through the product data agent,
 * builds its sheet (summary, fit and colour where there is a choice, sizes, the size taglines and
 * the personalised flag) with the context's component mapper and page settings, adds to the bag
 * through the bag's sync, and opens a product page.
 */
internal class QuickBuyDelegate(
    private val storyResultLoader: StoryResultLoader,
    private val context: QuickBuyMapperContext,
    private val quickBuyTracker: QuickBuyTracker,
    private val navigationManager: NavigationManager,
    private val syncOperations: SyncOperations,
) : QuickBuyService {
    override suspend fun fetchStyleConfiguration(itemNumber: String): Result<StyleConfiguration> =
        storyResultLoader.fetchStoryByName(itemNumber).onFailure { quickBuyTracker.trackError(itemNumber, "quick_buy_load") }

    override fun buildComponents(
        styleConfiguration: StyleConfiguration,
        selectedFit: Selection<Fit>,
        selectedColor: Selection<Color>,
    ): List<PdpState> = buildList {
        val mapper = context.componentMapper
        val settings = context.config
        val style = styleConfiguration
        val whiteBackground = settings.isSelectorsWhiteBackgroundEnabled
        add(
            mapper.createProductInfo(
                numberFormatter = context.productFetcher,
                styleConfiguration = style,
                itemCodePosition = settings.itemNumberPosition,
                showVatFeatureFlag = settings.isVatIncludedShown,
                vatIncludedTranslation = settings.vatIncludedLocalisation,
                showRatingFeatureFlag = settings.isRatingsEnabled,
                imageUrl = context.resolver.buildUrl(ImageThumbType.PRODUCT_THUMB, style.itemNumber),
                showCostPerUnit = settings.isCostPerUnitEnabled,
                showPricePerItem = settings.isPricePerItemEnabled,
            ),
        )
        // A single fit or colour gets no selector.
        style.fitOptions.takeIf { it.size > 1 }?.let { fits ->
            add(mapper.createFitSelector(fits, selectedFit, settings, false, ComponentType.STANDARD, whiteBackground))
        }
        style.colorOptions.takeIf { it.size > 1 }?.let { colours ->
            add(
                mapper.createColourSelector(
                    colours, selectedColor, context.resolver, settings, settings.isColourDropdownAndChipsEnabled,
                    settings.isImageColourWaysEnabled, whiteBackground, ComponentType.STANDARD,
                ),
            )
        }
        val sizes = mapper.withStockStatus(style.sizeOptions, settings.isDeliveryMessageOverrideEnabled)
        // A single size comes chosen, as on the product page.
        val size: Selection<SizeItem> = sizes.singleOrNull()?.let { Selection.Selected(it) } ?: Selection.Empty()
        add(mapper.createSizeSelector(style.itemNumber, sizes, size, false, false, whiteBackground))
        listOf("size-menu", "size-guide").forEach { position -> mapper.createTagline(position, style)?.let(::add) }
        add(PdpState.PersonalisedItem(style.isPersonalised && settings.isDranoToBuyEnabled))
    }

    /**
     * A quick buy with nothing to choose: the page hands the item number in its display form ("045-6162"); the bag
     * takes its base form and the style's one option ("01" when it lists none), as the sheet's add forms them.
     */
    override suspend fun addItemToShoppingBag(itemNumber: String, itemType: ProductCategory) {
        val option = fetchStyleConfiguration(itemNumber).getOrNull()?.sizeOptions?.singleOrNull()?.id ?: "01"
        val request = ShoppingBagAddItemRequest(itemNumber = toItemNumber(itemNumber), optionNumber = option, quantity = 1)
        syncOperations.processEvent(BagEvent(listOf(request)), false)
    }

    override suspend fun navigateToProduct(itemNumber: String, category: ProductCategory) {
        navigationManager.navigate(screen = Screen.ProductDetailScreen(itemNumber, "", category))
    }

    /** The first size of the sheet's size selector goes to the bag ("01" when the style has none). */
    override suspend fun addToBag(
        pdpComponents: List<PdpState>,
        style: PdpState.ProductSummary?,
        viewModel: ViewModel,
        itemNumber: String,
        styleConfiguration: StyleConfiguration,
    ) {
        val size = pdpComponents.filterIsInstance<PdpState.SizeSelector>().firstOrNull()?.sizeList?.firstOrNull()
        val request = ShoppingBagAddItemRequest(
            itemName = style?.title ?: styleConfiguration.title,
            itemNumber = itemNumber,
            optionNumber = size?.id ?: "01",
            quantity = 1,
        )
        syncOperations.processEvent(BagEvent(listOf(request)), false)
    }
}
