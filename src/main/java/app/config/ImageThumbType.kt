package app.config

/**
 * The kinds of image whose URL pattern comes from remote configuration.
 */
enum class ImageThumbType {
    PRODUCT_THUMB,
    PRODUCT_ZOOM,
    SOFA_THUMB,
    SOFA_DIMENSION,
    GIFT_CARD,
    COLOR,
    FILTER_THUMBNAIL
}
