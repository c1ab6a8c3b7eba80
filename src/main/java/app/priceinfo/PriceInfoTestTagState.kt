/*
 * Default test tags that PriceInfo attaches to the price, sale label, was-price and item-number
 * texts.
 */
package app.priceinfo

data class PriceInfoTestTagState(
    val priceTestTag: String = "PRICE_INFO_PRICE_TEST_TAG",
    val salePriceTestTag: String = "PRICE_INFO_SALE_PRICE_TEST_TAG",
    val wasPriceTestTag: String = "PRICE_INFO_WAS_PRICE_TEST_TAG",
    val itemNumberTestTag: String = "PRICE_INFO_ITEM_NUMBER_TEST_TAG"
)
