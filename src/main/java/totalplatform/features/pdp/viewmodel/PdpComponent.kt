/*
 * Represents each section that can be shown for an item as a subclass of one sealed type, so the
 * full set of section kinds is fixed in this file. Each subclass carries the data for its section
 * as read-only constructor fields. Each one overrides equals, hashCode and toString by hand, so
 * two instances built from equal data compare equal and print their contents, much as a data class
 * would. Code that holds these components can therefore compare old and new values by content
 * rather than by identity.
 */
package totalplatform.features.pdp.viewmodel

import app.pdp.state2.RecommendationsState
import sofa.models.SofaContent
import sofa.models.SofaDimensions
import sofa.models.SofaSummary
import recommendations.RecommendationTracking

sealed class PdpComponent {

    /**
     * Equality and hashing cover all four fields, so any change in images, ratio, indicator flag
     * or position makes a new instance unequal to the old one.
     */
    class ImageComponent(
        val imageList: ArrayList<*>,
        val aspectRatio: Float,
        val isEnhancedIndicatorEnabled: Boolean,
        val pagerIndicatorPosition: String
    ) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ImageComponent) return false
            // ArrayList equality checks size and then each element in order, so the same images in
            // a different order count as different.
            if (imageList != o.imageList) return false
            // compareTo is used instead of == so NaN equals NaN and 0.0 differs from -0.0. This
            // matches Float.hashCode and keeps equal objects at equal hashes.
            if (aspectRatio.compareTo(o.aspectRatio) != 0) return false
            if (isEnhancedIndicatorEnabled != o.isEnhancedIndicatorEnabled) return false
            return pagerIndicatorPosition == o.pagerIndicatorPosition
        }

        override fun hashCode(): Int {
            // Folds each field into the running value with the multiplier 31, in the same field
            // order that equals checks; for example a running 7 becomes 31 * 7 + h = 217 + h.
            var result = imageList.hashCode()
            result = 31 * result + aspectRatio.hashCode()
            // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
            result = 31 * result + if (isEnhancedIndicatorEnabled) 1231 else 1237
            return 31 * result + pagerIndicatorPosition.hashCode()
        }

        override fun toString(): String {
            // Prints every field so logs show which value differs between two unequal instances.
            return "ImageComponent(imageList=$imageList, aspectRatio=$aspectRatio, isEnhancedIndicatorEnabled=$isEnhancedIndicatorEnabled, pagerIndicatorPosition=$pagerIndicatorPosition)"
        }
    }

    class OptionsComponent(val options: ArrayList<*>) : PdpComponent() {

        /**
         * Two option components are equal when their lists hold equal elements in the same order.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is OptionsComponent) return false
            return options == o.options
        }

        override fun hashCode(): Int {
            return options.hashCode()
        }

        override fun toString(): String {
            return "OptionsComponent(options=$options)"
        }
    }

    class SummaryComponent(val summary: SofaSummary) : PdpComponent() {

        /**
         * Equality rests entirely on SofaSummary's own equals, and this hashCode stays consistent
         * only if SofaSummary's equals and hashCode agree.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is SummaryComponent) return false
            return summary == o.summary
        }

        override fun hashCode(): Int {
            return summary.hashCode()
        }

        override fun toString(): String {
            return "SummaryComponent(summary=$summary)"
        }
    }

    class MultiBuyComponent(val multiBuyText: String) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is MultiBuyComponent) return false
            return multiBuyText == o.multiBuyText
        }

        override fun hashCode(): Int {
            return multiBuyText.hashCode()
        }

        override fun toString(): String {
            return "MultiBuyComponent(multiBuyText=$multiBuyText)"
        }
    }

    class TermsAndConditionsComponent(val termsAndConditions: List<String>) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is TermsAndConditionsComponent) return false
            return termsAndConditions == o.termsAndConditions
        }

        override fun hashCode(): Int {
            return termsAndConditions.hashCode()
        }

        override fun toString(): String {
            return "TermsAndConditionsComponent(termsAndConditions=$termsAndConditions)"
        }
    }

    class AddToBagButtonComponent(val fabricImageUrl: String) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AddToBagButtonComponent) return false
            return fabricImageUrl == o.fabricImageUrl
        }

        override fun hashCode(): Int {
            return fabricImageUrl.hashCode()
        }

        override fun toString(): String {
            return "AddToBagButtonComponent(fabricImageUrl=$fabricImageUrl)"
        }
    }

    /**
     * The content may be null; two components that both hold null are equal.
     */
    class DeliveryAndReturnsComponent(val deliveryAndReturns: SofaContent?) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is DeliveryAndReturnsComponent) return false
            return deliveryAndReturns == o.deliveryAndReturns
        }

        override fun hashCode(): Int {
            // A null content hashes to 0, so equal components that hold null share a hash.
            return deliveryAndReturns?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DeliveryAndReturnsComponent(deliveryAndReturns=$deliveryAndReturns)"
        }
    }

    class DimensionComponent(val dimensions: SofaDimensions) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is DimensionComponent) return false
            return dimensions == o.dimensions
        }

        override fun hashCode(): Int {
            return dimensions.hashCode()
        }

        override fun toString(): String {
            return "DimensionComponent(dimensions=$dimensions)"
        }
    }

    /**
     * As with the other list-backed components, equality depends on element order and on each
     * element's equals.
     */
    class ProductInformationComponent(val productInformation: ArrayList<*>) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ProductInformationComponent) return false
            return productInformation == o.productInformation
        }

        override fun hashCode(): Int {
            return productInformation.hashCode()
        }

        override fun toString(): String {
            return "ProductInformationComponent(productInformation=$productInformation)"
        }
    }

    /**
     * Both defaults make JalviVo() equal to any other JalviVo() holding Idle and ALL.
     */
    class JalviVo(
        val recommendationsUiState: RecommendationsState = RecommendationsState.Idle,
        val displayMode: RecommendationTracking = RecommendationTracking.ALL
    ) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is JalviVo) return false
            if (recommendationsUiState != o.recommendationsUiState) return false
            return displayMode == o.displayMode
        }

        /**
         * Combines both fields in the same order that equals compares them, so default JalviVo()
         * instances share one hash.
         */
        override fun hashCode(): Int {
            var result = recommendationsUiState.hashCode()
            result = 31 * result + displayMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "JalviVo(recommendationsUiState=$recommendationsUiState, displayMode=$displayMode)"
        }
    }

    /**
     * URLs are compared as plain strings, so a difference in case or a trailing slash makes two
     * components unequal.
     */
    class ShareItemComponent(val url: String) : PdpComponent() {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ShareItemComponent) return false
            return url == o.url
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "ShareItemComponent(url=$url)"
        }
    }
}
