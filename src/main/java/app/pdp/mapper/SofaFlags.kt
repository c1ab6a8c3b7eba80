/*
 * Holds mutable settings for the sofa product page, each with a default, so SofaFlags() with no
 * arguments has video, sharing, VAT text and the enhanced indicator off, a 2f image aspect ratio
 * and blank content flags.
 */
package app.pdp.mapper

data class SofaFlags(
    var sofaImageAspectRatio: Float = 2f,
    var sofaContentFlags: SofaContentFlags = SofaContentFlags(
        baseImageUrl = "",
        baseUrl = "",
        deliveryAndReturnsKey = "",
        multiBuyOfferKey = "",
        productKeys = emptyMap(),
    ),
    var sofaVideoUrl: String = "",
    var videoUrlThumbnail: String = "",
    var sofaVideoEnable: Boolean = false,
    var isEnhancedIndicatorEnabled: Boolean = false,
    var pagerIndicatorPosition: String = "centered",
    var isShareItemEnabled: Boolean = false,
    var isVatIncludedEnabled: Boolean = false,
    var vatIncludedTranslation: String = "",
)
