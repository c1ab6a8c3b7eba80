/*
 * Models product entries as a closed set of immutable data variants that all share a title.
 * Callers branch on the concrete type to reach fields that only some variants have. Because the
 * interface is sealed, an exhaustive when over it must cover all five classes, so adding a class
 * breaks those branches until they handle it. Data-class equality compares every constructor
 * field.
 */
package app.plp2

import kotlin.Pair

sealed interface ProductItem2 {
    /**
     * The only property readable without checking the concrete type, since each variant overrides
     * it.
     */
    val title: String

    data class Standard(
        val itemNumber: String,
        override val title: String,
        val price: String?,
        val salePrice: String?,
        val wasPrice: String?,
        val fits: List<String>,
        val rating: Double?,
        val url: String?,
        val isFavourite: Boolean,
        val swatchImageUrl: String,
        val mainImageUrl: String,
        val personalisedType: String
    ) : ProductItem2 {}

    /**
     * Adds an optional second item number and a list of Int-String pairs, and has no
     * personalisedType.
     */
    data class Bundle(
        val itemNumber: String,
        val bundleItemNumber: String?,
        override val title: String,
        val price: String?,
        val salePrice: String?,
        val wasPrice: String?,
        val fits: List<String>,
        val rating: Double?,
        val url: String?,
        val isFavourite: Boolean,
        val swatchImageUrl: String,
        val mainImageUrl: String,
        val bundleBreakdown: List<Pair<Int, String>>
    ) : ProductItem2 {}

    /**
     * Holds only the fields shared by every variant here, with no extra data.
     */
    data class Sofa(
        val itemNumber: String,
        override val title: String,
        val price: String?,
        val salePrice: String?,
        val wasPrice: String?,
        val fits: List<String>,
        val rating: Double?,
        val url: String?,
        val isFavourite: Boolean,
        val swatchImageUrl: String,
        val mainImageUrl: String
    ) : ProductItem2 {}

    /**
     * Its priceBreakdown has the same Int-String pair shape as Bundle's bundleBreakdown.
     */
    data class Suit(
        val itemNumber: String,
        override val title: String,
        val price: String?,
        val salePrice: String?,
        val wasPrice: String?,
        val fits: List<String>,
        val rating: Double?,
        val url: String?,
        val isFavourite: Boolean,
        val swatchImageUrl: String,
        val mainImageUrl: String,
        val priceBreakdown: List<Pair<Int, String>>
    ) : ProductItem2 {}

    /**
     * Unlike the others, price, salePrice and wasPrice can't be null, while swatchImageUrl may be
     * null.
     */
    data class Lite(
        val itemNumber: String,
        override val title: String,
        val price: String,
        val salePrice: String,
        val wasPrice: String,
        val fits: List<String>,
        val rating: Double?,
        val url: String?,
        val isFavourite: Boolean,
        val swatchImageUrl: String?,
        val mainImageUrl: String,
        val markdownType: String?
    ) : ProductItem2 {}
}
