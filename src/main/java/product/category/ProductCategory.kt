/*
 * Enumerates product categories, each paired with a lowercase, sometimes hyphenated title string.
 */
package product.category

enum class ProductCategory(val title: String) {
    PRODUCT("product"),
    SOFA("sofa"),
    SUIT("suit"),
    BUNDLE("bundle"),
    GIFTCARD("gift-card"),
    SALE_EVENT("sale-event"),
    DRANOTO("e-voucher"),

    UNKNOWN(""),

    ;

    companion object {}
}
