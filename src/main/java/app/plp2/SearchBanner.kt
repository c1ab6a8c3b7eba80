/*
 * Holds one search banner's components and display choices; components is an untyped ArrayList, so
 * element types are unchecked here.
 */
package app.plp2

import app.plp2.SearchBannerConfig.SearchBannerType

data class SearchBanner(
    val components: ArrayList<*>,
    val searchBannerType: SearchBannerType,
    val overrideStyle: OverrideStyles,
    val isConversational: Boolean,
    val conversationalHeading: String?,
)
