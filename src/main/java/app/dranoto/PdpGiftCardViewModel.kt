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
import o60.MediaType
import app.pdp.state.MediaGalleryState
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

    var selectedGiftCard: GiftCardData? = null
    val cartUpdater = giftCardTracker
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val voucherDetailsState = MutableStateFlow(
        value = GiftCardDetailsSubmissionData.EMPTY
    )

    val dranoToDetailsState = MutableStateFlow(
        value = DranoToDetailsSubmissionData.EMPTY
    )

    val selectedValueState = MutableStateFlow<GiftCardValue?>(value = null)
    private val selectedDeliveryDateState = MutableStateFlow<Long?>(value = null)

    val selectedDesignState = MutableStateFlow<GiftCardDesignOption?>(value = null)
    val selectedDesignFlow = selectedDesignState.asStateFlow()

    private val selectedDetailsState = MutableStateFlow<List<Any?>>(value = emptyList())

    private val selectedOptions = MutableStateFlow<List<Any?>>(value = emptyList())
    val selectedOptionsFlow = selectedOptions.asStateFlow()
    private val isSubmitting = MutableStateFlow(value = false)

    private val uiState = MutableStateFlow<AddressLookupState>(value = AddressLookupState.Loading)
    val uiStateFlow = uiState.asStateFlow()

    private val eventState = MutableStateFlow<Any?>(value = null)
    val eventFlow = eventState.asStateFlow()

    private val validationState = MutableStateFlow<Map<String, Boolean>>(value = emptyMap())
    val validationFlow = validationState.asStateFlow()

    private val isFormValidState = MutableStateFlow(value = false)
    val isFormValidFlow = isFormValidState.asStateFlow()

    private val bagState = MutableStateFlow<UiState>(value = UiState.Loading)
    val bagStateFlow = bagState.asStateFlow()

    init {
        viewModelScope.launch(
            context = dispatcher,
            block = FocusEvent(this, null)
        )
        viewModelScope.launch(
            context = dispatcher,
            block = ErrorReporter(this, null)
        )
        viewModelScope.launch(
            context = dispatcher,
            block = SensorSettings(this, null)
        )
        viewModelScope.launch(
            context = dispatcher,
            block = ChatListener(this, null)
        )
        viewModelScope.launch(
            context = dispatcher,
            block = Connectivity(this, null)
        )
        viewModelScope.launch(
            context = dispatcher,
            block = CountrySelectorViewModel(this, null)
        )
        viewModelScope.launch(
            context = dispatcher,
            block = GiftCardItemLayout(this, null)
        )
        viewModelScope.launch(
            context = dispatcher,
            block = FeatureFlagsCollector(this, null)
        )
    }

    suspend fun loadVoucherDetails() {
        val result = when (productType) {
            ProductCategory.GIFTCARD -> giftCardRepository.getGiftCard(productId)
            ProductCategory.DRANOTO -> giftCardRepository.getDranoTo(productId)
            else -> return
        }
        if (result.isFailure) {
            uiState.value = AddressLookupState.Error
            return
        }
        val card = result.getOrThrow()
        selectedGiftCard = card
        val items = if (productType == ProductCategory.GIFTCARD) {
            val voucherDetails = voucherDetailsState.value
            val isEnabled = card.hasAnyNonZeroValue()
            buildList<PdpGiftCardItem>(builderAction = {
                val gallery = MediaGalleryState(
                    listOf(Pair(card.imageUrl ?: "", MediaType.IMAGE)),
                    androidx.compose.ui.Alignment.TopStart,
                    0
                )
                addAll(
                    listOf(
                        PdpGiftCardItem.ImagePager(gallery),
                        PdpGiftCardItem.ProductSummary(
                            title = card.title ?: "",
                            itemId = card.itemId ?: "",
                            minPrice = card.minPrice,
                            maxPrice = card.maxPrice,
                            isOnSale = true,
                            hasNonZeroValue = isEnabled
                        )
                    )
                )
                val valueSelector = PdpGiftCardItem.ValueSelector(
                    type = "value",
                    labelRes = R.string.pdp_value_selector_title,
                    tipRes = R.string.pdp_value_selector_placeholder,
                    sheetContent = BaseUploader.ValueOptions(card.values ?: emptyList()),
                    isEnabled = isEnabled
                )
                val detailsSelector = PdpGiftCardItem.ValueSelector(
                    type = "details",
                    labelRes = R.string.pdp_details_selector_title,
                    tipRes = R.string.pdp_details_selector_placeholder,
                    sheetContent = BaseUploader.GiftCardDetailsSheet(voucherDetails, card.giftMessages ?: emptyList()),
                    isEnabled = isEnabled
                )
                val deliveryDateSelector = PdpGiftCardItem.ValueSelector(
                    type = "delivery_date",
                    labelRes = R.string.pdp_date_selector_title,
                    tipRes = R.string.pdp_date_selector_placeholder,
                    sheetContent = BaseUploader.DeliveryDateOptions(card.deliveryDates ?: emptyList()),
                    isEnabled = isEnabled
                )
                addAll(listOf(valueSelector, detailsSelector, deliveryDateSelector))
                val buttonState = if (isEnabled) {
                    ButtonState.Enabled
                } else {
                    ButtonState.Disabled(ButtonState.DisabledReason.SizesUnavailable)
                }
                addAll(
                    listOf(
                        PdpGiftCardItem.AddToBagButton(
                            state = PdpState.AddToBagBtn(buttonState = buttonState)
                        ),
                        PdpGiftCardItem.ProductDescription(
                            card.description,
                            R.string.pdp_description_title,
                            emptyList()
                        )
                    )
                )
            })
        } else {
            val dranoToDetails = dranoToDetailsState.value
            // Preselect the first available design
            card.designs?.firstOrNull()?.let { onCardOptionSelected(it) }
            val isEnabled = card.hasAnyNonZeroValue()
            buildList<PdpGiftCardItem>(builderAction = {
                val gallery = MediaGalleryState(
                    listOf(Pair(card.imageUrl ?: "", MediaType.IMAGE)),
                    androidx.compose.ui.Alignment.TopStart,
                    0
                )
                addAll(
                    listOf(
                        PdpGiftCardItem.ImagePager(gallery),
                        PdpGiftCardItem.ProductSummary(
                            title = card.title ?: "",
                            itemId = card.itemId ?: "",
                            minPrice = card.minPrice,
                            maxPrice = card.maxPrice,
                            hasNonZeroValue = isEnabled
                        )
                    )
                )
                addAll(buildList<PdpGiftCardItem> {
                    add(
                        element = PdpGiftCardItem.ValueSelector(
                            type = "value",
                            labelRes = R.string.pdp_value_selector_title,
                            tipRes = R.string.pdp_value_selector_placeholder,
                            sheetContent = BaseUploader.ValueOptions(card.values ?: emptyList()),
                            isEnabled = isEnabled
                        )
                    )
                    if (!FeatureSwitches.isDesignSelectorHidden()) {
                        add(
                            element = PdpGiftCardItem.ValueSelector(
                                type = "design",
                                labelRes = R.string.pdp_design_selector_title,
                                tipRes = R.string.pdp_design_selector_placeholder,
                                sheetContent = BaseUploader.DesignOptions(card.designs),
                                isEnabled = isEnabled
                            )
                        )
                    }
                    add(
                        element = PdpGiftCardItem.ValueSelector(
                            type = "details",
                            labelRes = R.string.pdp_details_selector_title,
                            tipRes = R.string.pdp_details_selector_placeholder,
                            sheetContent = BaseUploader.DranoToDetailsSheet(dranoToDetails, card.predefinedMessages),
                            isEnabled = isEnabled
                        )
                    )
                })
                addAll(buildList<PdpGiftCardItem> {
                    val buttonState = if (isEnabled) {
                        ButtonState.Enabled
                    } else {
                        ButtonState.Disabled(ButtonState.DisabledReason.NoSelection)
                    }
                    add(
                        element = PdpGiftCardItem.AddToBagButton(
                            state = PdpState.AddToBagBtn(buttonState = buttonState)
                        )
                    )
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
        uiState.value = AddressLookupState.Success(items)
    }

    /**
     * Handles the given selector option.
     */
    fun onOptionSelected(option: BaseUploader) {
        viewModelScope.launch(
            context = dispatcher,
            block = ShowSheetAction(this, option, null)
        )
    }
}
