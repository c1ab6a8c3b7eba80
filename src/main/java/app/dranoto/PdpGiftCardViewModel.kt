/*
 * Keeps the gift card and e-voucher product page state in state flows and, when created, starts
 * its worker coroutines on the IO dispatcher, each handed this view model. loadVoucherDetails
 * fetches the card for productId and turns it into the ordered list of page items that uiStateFlow
 * publishes. The product category picks both the repository call and the layout that is built.
 * Form submissions and sheet selections come in through onDataSubmit and onOptionSelected, which
 * store the details or launch a sheet action.
 */
package app.dranoto

import app.appcontrol.FeatureSwitches
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.evvoro.api.FeatureFlags
import pdp.repo.GiftCardRepository
import app.pdp.GiftCardTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.route.UrlRouter
import media.MediaType
import app.pdp.state.ImagePagerData
import app.pdp.state.PdpState
import app.pdp.state2.ButtonState
import product.category.ProductCategory
import uk.co.welnevio.android.R
import app.sync.SyncOperations
import giftcard.GiftCardData
import giftcard.GiftCardDesignOption
import giftcard.GiftCardValue

/**
 * Stateful ViewModel that loads gift card data and manages UI state.
 */
class PdpGiftCardViewModel(
    application: Application,
    val productId: String,
    val repository: UrlRouter,
    val giftCardRepository: GiftCardRepository,
    val settings: FeatureFlags,
    val addToBagUseCase: SyncOperations,
    val productType: ProductCategory,
    giftCardTracker: GiftCardTracker
) : AndroidViewModel(application) {

    /**
     * Only loadVoucherDetails sets this in this class, after a successful fetch. A later failed
     * fetch leaves the earlier card in place.
     */
    var cardDetails: GiftCardData? = null
    /**
     * Exposed under this name so that AddDranoToToBagCoroutine can report add-to-cart events
     * through the view model.
     */
    val cartUpdater = giftCardTracker
    /**
     * Every coroutine this class launches runs on this dispatcher, both in init and in
     * onOptionSelected.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Its current value is embedded in the gift card details sheet when the gift card layout is
     * built.
     */
    internal val voucherDetailsState = MutableStateFlow(
        value = GiftCardDetailsSubmissionData.EMPTY
    )

    /**
     * onDataSubmit replaces the whole value, and AddDranoToToBagCoroutine reads it when building
     * the bag request. The details sheet copies it once, at load time.
     */
    val dranoToDetailsState = MutableStateFlow(
        value = DranoToDetailsSubmissionData.EMPTY
    )

    /**
     * Null means no value has been chosen yet. In that case the bag request gets an empty value id
     * and tracking reports an amount of 0.
     */
    val selectedValueState = MutableStateFlow<GiftCardValue?>(value = null)
    internal val selectedDeliveryDateState = MutableStateFlow<SheetContent?>(value = null)
    internal val selectedDateState = MutableStateFlow<giftcard.GiftCardDeliveryOption?>(value = null)

    val selectedDesignState = MutableStateFlow<GiftCardDesignOption?>(value = null)
    val selectedDesignFlow = selectedDesignState.asStateFlow()

    internal val selectedDetailsState = MutableStateFlow<List<String>>(value = emptyList())

    internal val selectedOptions = MutableStateFlow<List<giftcard.GiftCardDeliveryOption>>(value = emptyList())
    val selectedOptionsFlow = selectedOptions.asStateFlow()
    internal val isSubmitting = MutableStateFlow(value = false)

    /**
     * Starts as Loading. It becomes Error when a fetch fails, or Success carrying the built items.
     * Because it is private, only loadVoucherDetails changes it.
     */
    private val uiState = MutableStateFlow<AddressLookupState>(value = AddressLookupState.Loading)
    val uiStateFlow = uiState.asStateFlow()

    private val eventState = MutableStateFlow<Any?>(value = null)
    val eventFlow = eventState.asStateFlow()

    internal val validationState = MutableStateFlow<Map<String, String>>(value = emptyMap())
    val validationFlow = validationState.asStateFlow()

    internal val isFormValidState = MutableStateFlow(value = false)
    val isFormValidFlow = isFormValidState.asStateFlow()

    internal val bagState = MutableStateFlow<UiState>(value = UiState.Loading)
    val bagStateFlow = bagState.asStateFlow()

    /**
     * Each launch starts an independent coroutine in viewModelScope, so they run concurrently with
     * no guaranteed order among them. All of them are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch(
            context = dispatcher,
            block = { GiftCardEnabledCheck(this@PdpGiftCardViewModel)() }
        )
        viewModelScope.launch(
            context = dispatcher,
            block = { SubmitResultCollector(this@PdpGiftCardViewModel).collect() }
        )
        viewModelScope.launch(
            context = dispatcher,
            block = { AmountCollector(this@PdpGiftCardViewModel).collect() }
        )
        viewModelScope.launch(
            context = dispatcher,
            block = { DeliveryDateCollector(this@PdpGiftCardViewModel).collect() }
        )
        viewModelScope.launch(
            context = dispatcher,
            block = { DesignCollector(this@PdpGiftCardViewModel).collect() }
        )
        viewModelScope.launch(
            context = dispatcher,
            block = { PdpDetailsCollector(this@PdpGiftCardViewModel)() }
        )
        viewModelScope.launch(
            context = dispatcher,
            block = { PdpExtrasCollector(this@PdpGiftCardViewModel)() }
        )
        viewModelScope.launch(
            context = dispatcher,
            block = { DeliveryDateSync(this@PdpGiftCardViewModel)() }
        )
    }

    /** Checks that the page is enabled again; the bag state's success then loads the card. */
    suspend fun makeAPIRequest() = GiftCardEnabledCheck(this)()

    /**
     * A product category other than GIFTCARD or DRANOTO returns before any fetch. That leaves the
     * page state as it was, which is Loading if no load has succeeded.
     */
    suspend fun loadVoucherDetails() {
        val result = when (productType) {
            ProductCategory.GIFTCARD -> giftCardRepository.getGiftCard(productId)
            ProductCategory.DRANOTO -> giftCardRepository.getDranoTo(productId)
            else -> return
        }
        // On failure only Error is published. cardDetails keeps any earlier card, and no items are
        // built.
        if (result.isFailure) {
            uiState.value = AddressLookupState.Error
            return
        }
        // getOrThrow cannot throw here, because the failure case has already returned.
        val card = result.getOrThrow()
        cardDetails = card
        // Gift card layout, in order: image pager, summary with item number, value, details and
        // delivery-date selectors, add-to-bag button, and a description that is always added.
        val items = if (productType == ProductCategory.GIFTCARD) {
            val voucherDetails = voucherDetailsState.value
            // This one flag controls price display, every selector and the button together, so it
            // switches the whole page between usable and disabled.
            val isEnabled = hasAnyNonZeroValue(card)
            // The pager holds a single image. A missing image URL becomes an empty string rather
            // than removing the pager.
            buildList<PdpGiftCardItem>(builderAction = {
                val gallery = ImagePagerData(
                    listOf(Pair(card.imageUrl ?: "", MediaType.IMAGE)),
                    androidx.compose.ui.Alignment.Start,
                    currentImagePagerPosition = 0
                )
                addAll(
                    listOf(
                        PdpGiftCardItem.ImagePager(gallery),
                        PdpGiftCardItem.ProductSummary(
                            title = card.title ?: "",
                            itemNumber = card.itemId ?: "",
                            minPrice = card.minPrice,
                            maxPrice = card.maxPrice,
                            showItemNumber = true,
                            showPrice = isEnabled
                        )
                    )
                )
                val valueSelector = PdpGiftCardItem.ValueSelector(
                    id = "value",
                    title = R.string.pdp_value_selector_title,
                    placeholder = R.string.pdp_value_selector_placeholder,
                    showSheetType = SheetContent.PriceOptionsSheet(card.values ?: emptyList()),
                    isEnabled = isEnabled
                )
                val detailsSelector = PdpGiftCardItem.ValueSelector(
                    id = "details",
                    title = R.string.pdp_details_selector_title,
                    placeholder = R.string.pdp_details_selector_placeholder,
                    showSheetType = SheetContent.GiftCardDetailsSheet(voucherDetails, card.profanityWordsExclusionList ?: emptyList()),
                    isEnabled = isEnabled
                )
                val deliveryDateSelector = PdpGiftCardItem.ValueSelector(
                    id = "delivery_date",
                    title = R.string.pdp_date_selector_title,
                    placeholder = R.string.pdp_date_selector_placeholder,
                    showSheetType = SheetContent.DeliveryOptionSheet(card.excludedDeliveryDates ?: emptyList()),
                    isEnabled = isEnabled
                )
                addAll(listOf(valueSelector, detailsSelector, deliveryDateSelector))
                val buttonState = if (isEnabled) {
                    ButtonState.Enabled
                } else {
                    // A disabled gift card button carries SizesUnavailable as its reason, whereas
                    // the e-voucher layout uses NoSelection.
                    ButtonState.Disabled(ButtonState.DisabledReason.SizesUnavailable)
                }
                addAll(
                    listOf(
                        PdpGiftCardItem.AddToBagBtn(
                            buttonData = PdpState.AddToBagBtn(addBagViewState = buttonState)
                        ),
                        PdpGiftCardItem.ProductDescription(
                            R.string.pdp_description_title,
                            card.description
                        )
                    )
                )
            })
        } else {
            // E-voucher layout. The details are read before the first card option, if any, is
            // handed to SubmissionResultHandler. A null or empty option list skips that call.
            val dranoToDetails = dranoToDetailsState.value
            // Preselect the first available design
            card.cardOptions?.firstOrNull()?.let { SubmissionResultHandler(this)(it) }
            // Enablement is computed the same way as for gift cards, and it gates price, selectors
            // and button together.
            val isEnabled = hasAnyNonZeroValue(card)
            buildList<PdpGiftCardItem>(builderAction = {
                val gallery = ImagePagerData(
                    listOf(Pair(card.imageUrl ?: "", MediaType.IMAGE)),
                    androidx.compose.ui.Alignment.Start,
                    currentImagePagerPosition = 0
                )
                addAll(
                    listOf(
                        PdpGiftCardItem.ImagePager(gallery),
                        PdpGiftCardItem.ProductSummary(
                            title = card.title ?: "",
                            itemNumber = card.itemId ?: "",
                            minPrice = card.minPrice,
                            maxPrice = card.maxPrice,
                            showPrice = isEnabled
                        )
                    )
                )
                addAll(buildList<PdpGiftCardItem> {
                    // The value selector always comes first, then the design selector if the
                    // switch allows it, then details. This layout has no delivery-date selector.
                    add(
                        element = PdpGiftCardItem.ValueSelector(
                            id = "value",
                            title = R.string.pdp_value_selector_title,
                            placeholder = R.string.pdp_value_selector_placeholder,
                            showSheetType = SheetContent.PriceOptionsSheet(card.values ?: emptyList()),
                            isEnabled = isEnabled
                        )
                    )
                    // When the switch hides the design selector, only two selectors appear: value,
                    // then details.
                    if (!FeatureSwitches.isDesignSelectorHidden()) {
                        add(
                            element = PdpGiftCardItem.ValueSelector(
                                id = "design",
                                title = R.string.pdp_design_selector_title,
                                placeholder = R.string.pdp_design_selector_placeholder,
                                showSheetType = SheetContent.CardOptionsSheet(card.cardOptions),
                                isEnabled = isEnabled
                            )
                        )
                    }
                    add(
                        element = PdpGiftCardItem.ValueSelector(
                            id = "details",
                            title = R.string.pdp_details_selector_title,
                            placeholder = R.string.pdp_details_selector_placeholder,
                            showSheetType = SheetContent.DranoToDetailsSheet(dranoToDetails, card.predefinedMessages),
                            isEnabled = isEnabled
                        )
                    )
                })
                addAll(buildList<PdpGiftCardItem> {
                    // While disabled, the e-voucher button reports NoSelection as its reason.
                    val buttonState = if (isEnabled) {
                        ButtonState.Enabled
                    } else {
                        ButtonState.Disabled(ButtonState.DisabledReason.NoSelection)
                    }
                    add(
                        element = PdpGiftCardItem.AddToBagBtn(
                            buttonData = PdpState.AddToBagBtn(addBagViewState = buttonState)
                        )
                    )
                    // The description and the delivery sections are added only when their text is
                    // non-blank, so whitespace-only text adds no section. When both are added, the
                    // description comes first.
                    if (!card.description.isBlank()) {
                        add(
                            element = PdpGiftCardItem.ProductDescription(
                                R.string.pdp_description_title,
                                card.description
                            )
                        )
                    }
                    if (!card.deliveryDetails.isBlank()) {
                        add(
                            element = PdpGiftCardItem.ProductDescription(
                                R.string.pdp_delivery_title,
                                card.deliveryDetails
                            )
                        )
                    }
                })
            })
        }
        // Both layouts end here. Each call publishes a newly built list, which replaces the
        // previous items rather than merging with them.
        uiState.value = AddressLookupState.Success(items)
    }

    /** The e-voucher's recipient, sender, email, message and delivery date, submitted from its form. */
    fun onDataSubmit(details: DranoToDetailsSubmissionData) {
        // Only the details are stored. No validation runs and the page items are not rebuilt, so
        // the details sheet built at load time keeps its earlier snapshot.
        dranoToDetailsState.value = details
    }

    /**
     * Handles the given selector option.
     */
    fun onOptionSelected(option: SheetContent?) {
        // Each selection launches its own coroutine, so quick successive selections may run
        // ShowSheetAction concurrently in no fixed order. A null option is passed through as it
        // is.
        viewModelScope.launch(
            context = dispatcher,
            block = { ShowSheetAction(this@PdpGiftCardViewModel, option)() }
        )
    }
}
