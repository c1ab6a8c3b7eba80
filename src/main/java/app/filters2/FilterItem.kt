package app.filters2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One filter of the item-numbers product list: the featured options shown above the list, a
 * filter with its options, or the price range. FiltersState turns a list of them into the
 * filter screen's groups.
 */
@Serializable
sealed class FilterItem {
    abstract val name: String
    abstract val displayName: String

    @Serializable
    @SerialName("featured")
    data class Featured(
        override val name: String = "",
        override val displayName: String = "",
        val options: List<ItemNumbersFilterOption> = emptyList(),
    ) : FilterItem()

    @Serializable
    @SerialName("filter")
    data class Filter(
        override val name: String,
        override val displayName: String,
        val options: List<ItemNumbersFilterOption> = emptyList(),
    ) : FilterItem()

    /** A price range in whole currency units; the selected bounds lie inside min..max. */
    @Serializable
    @SerialName("price")
    data class Price(
        override val name: String,
        override val displayName: String,
        val min: Int,
        val max: Int,
        val selectedMin: Int = min,
        val selectedMax: Int = max,
        val currencyCode: String = "",
    ) : FilterItem()
}
