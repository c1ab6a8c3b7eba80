/*
 * Describes one purpose entry through flags, identifiers and texts, with equality over every
 * field. That includes the two mutable properties that have defaults rather than constructor
 * values.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

class PurposeData(
    val isAlwaysActive: Boolean,
    var descriptionType: String?,
    val hasLegIntOptOut: Boolean,
    val hasConsentOptOut: Boolean,
    val hasSubgroups: Boolean,
    val isIabPurpose: Boolean,
    val groupId: String?,
    val showSDKListLink: Boolean,
    val purposeId: String?,
    val type: String?,
    val hasIllustrations: Boolean,
    val hasFirstPartyCookies: Boolean
){
    /**
     * Starts as "bottom" and may be set to any string or null; it takes part in equality.
     */
    var groupDescriptionPosition: String? = "bottom"

    /**
     * Starts empty and cannot be null, so hashCode reads it directly.
     */
    var generalVendorLinkText: String = ""

    /**
     * Compares all twelve constructor values and both properties. descriptionType,
     * groupDescriptionPosition and generalVendorLinkText are var, so whether two instances are
     * equal can change after they are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeData) return false
        if (isAlwaysActive != other.isAlwaysActive) return false
        if (descriptionType != other.descriptionType) return false
        if (hasLegIntOptOut != other.hasLegIntOptOut) return false
        if (hasConsentOptOut != other.hasConsentOptOut) return false
        if (hasSubgroups != other.hasSubgroups) return false
        if (isIabPurpose != other.isIabPurpose) return false
        if (groupDescriptionPosition != other.groupDescriptionPosition) return false
        if (groupId != other.groupId) return false
        if (showSDKListLink != other.showSDKListLink) return false
        if (purposeId != other.purposeId) return false
        if (type != other.type) return false
        if (hasIllustrations != other.hasIllustrations) return false
        if (hasFirstPartyCookies != other.hasFirstPartyCookies) return false
        if (generalVendorLinkText != other.generalVendorLinkText) return false
        return true
    }

    /**
     * Nullable strings go through Kotlin's Any?.hashCode(), which gives 0 for null, so a null
     * descriptionType or groupId hashes without failing. The fields match those in equals, with
     * groupDescriptionPosition folded in before groupId rather than in constructor order.
     */
    override fun hashCode(): Int {
        var result = if (isAlwaysActive) 1 else 0
        result = result * 31 + descriptionType.hashCode()
        result = result * 31 + (if (hasLegIntOptOut) 1 else 0)
        result = result * 31 + (if (hasConsentOptOut) 1 else 0)
        result = result * 31 + (if (hasSubgroups) 1 else 0)
        result = result * 31 + (if (isIabPurpose) 1 else 0)
        result = result * 31 + groupDescriptionPosition.hashCode()
        result = result * 31 + groupId.hashCode()
        result = result * 31 + (if (showSDKListLink) 1 else 0)
        result = result * 31 + purposeId.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + (if (hasIllustrations) 1 else 0)
        result = result * 31 + (if (hasFirstPartyCookies) 1 else 0)
        result = result * 31 + generalVendorLinkText.hashCode()
        return result
    }

    override fun toString(): String =
        "PurposeData(isAlwaysActive=$isAlwaysActive, descriptionType=$descriptionType, " +
            "hasLegIntOptOut=$hasLegIntOptOut, hasConsentOptOut=$hasConsentOptOut, " +
            "hasSubgroups=$hasSubgroups, isIabPurpose=$isIabPurpose, " +
            "groupDescriptionPosition=$groupDescriptionPosition, groupId=$groupId, " +
            "showSDKListLink=$showSDKListLink, purposeId=$purposeId, type=$type, " +
            "hasIllustrations=$hasIllustrations, hasFirstPartyCookies=$hasFirstPartyCookies, " +
            "generalVendorLinkText=$generalVendorLinkText)"
}
