package app.dranoto

import androidx.annotation.StringRes
import app.pdp.state.ItemContent
import uk.co.welnevio.android.R

/**
 * One subclass per kind of row on the gift card page. Being sealed, a `when` over these types must
 * cover every subclass or use an else branch.
 */
sealed class PdpGiftCardItem {

    /**
     * Image pager PDP data
     *
     * @property imagePagerData Data required to display the pager
     */
    data class ImagePager(val imagePagerData: app.pdp.state.ImagePagerData) : PdpGiftCardItem()

    /**
     * Item which represents the name, price and number of the gift card
     *
     * @property title The name of the product
     * @property itemNumber The product's item number
     * @property minPrice The product's minimum price to display
     * @property maxPrice The product's maximum price to display
     *
     */
    data class ProductSummary(
        val title: String,
        val itemNumber: String,
        val minPrice: String?,
        val maxPrice: String?,
        val showItemNumber: Boolean = true,
        val showPrice: Boolean = true
    ) : PdpGiftCardItem()


    /**
     * Item to describe the product
     */
    data class ProductDescription(
        @StringRes val titleResId: Int,
        val body: String,
        val extras: List<String> = listOf(),
        val logos: List<String> = listOf(),
        val links: List<ItemContent.LinkContent>,
        val isExpanded: Boolean = false,
    ) : PdpGiftCardItem() {
        /**
         * For body-only descriptions. It leaves extras, logos and links empty and the item
         * collapsed, with isExpanded false.
         */
        constructor(
            @StringRes titleResId: Int,
            body: String,
        ) : this(
            body = body,
            titleResId = titleResId,
            links = emptyList()
        )
    }
    /**
     * Add item to bag button, with optional additional info
     */
    data class AddToBagBtn(
        val buttonData: app.pdp.state.PdpState.AddToBagBtn,
        @StringRes val additionalInfo: Int? = R.string.gift_card_add_to_bag_btn_footer_text,
        val onClickAction: () -> Unit = {}
    ) : PdpGiftCardItem()

    /**
     * Item which allows the user to select a value of the gift card.
     *
     * @property title The string resource of the title.
     * @property placeholder The string resource of the placeholder.
     * @property showSheetType The sheet to show.
     */
    data class ValueSelector(
        val id: String,
        @StringRes val title: Int,
        @StringRes val placeholder: Int,
        val selectedValue: String? = null,
        val showSheetType: SheetContent? = null,
        val isEnabled: Boolean = true
    ) : PdpGiftCardItem()
}
