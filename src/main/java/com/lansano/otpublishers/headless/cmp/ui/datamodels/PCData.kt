/*
 * Holds the flags, texts and UI property objects for one screen, with equality, hashing and
 * toString over every field. Constructor values are fixed except pcUIProperty. The detail,
 * illustration and purpose parts are attached after construction and default to null.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.e0_2
import com.lansano.otpublishers.headless.UI.UIProperty.y_2
import com.lansano.otpublishers.headless.UI.UIProperty.z_2

class PCData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val consentText: String?,
    val legIntText: String?,
    val illustrationsTitleText: String?,
    val allowAllConsentText: String?,
    val sdkLevelOptOutShow: Boolean,
    val sdkListLabel: String?,
    val buttonBorderShow: Boolean,
    val showOTLogo: Boolean,
    var pcUIProperty: z_2
) {
    /**
     * Set after construction; this and the next two properties count in equals, hashCode and
     * toString.
     */
    var pcDetailProperty: y_2? = null

    var illustrationProperty: e0_2? = null

    var purposeData: PurposeData? = null

    /**
     * Equal only to another PCData with matching values in every field, including the ones set
     * later. purposeData is compared with PurposeData.equals, so separately built but equal
     * purpose data still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PCData) return false
        if (useRTL != other.useRTL) return false
        if (isIabV2Template != other.isIabV2Template) return false
        if (consentText != other.consentText) return false
        if (legIntText != other.legIntText) return false
        if (illustrationsTitleText != other.illustrationsTitleText) return false
        if (allowAllConsentText != other.allowAllConsentText) return false
        if (sdkLevelOptOutShow != other.sdkLevelOptOutShow) return false
        if (sdkListLabel != other.sdkListLabel) return false
        if (buttonBorderShow != other.buttonBorderShow) return false
        if (showOTLogo != other.showOTLogo) return false
        if (pcUIProperty != other.pcUIProperty) return false
        if (pcDetailProperty != other.pcDetailProperty) return false
        if (illustrationProperty != other.illustrationProperty) return false
        if (purposeData != other.purposeData) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike: booleans count as 1 or 0, nulls
     * as 0, and each step multiplies by 31. Reassigning pcUIProperty or a later-set property
     * changes the hash, so an instance should not change while it is a key in a hash-based
     * collection.
     */
    override fun hashCode(): Int {
        var result = if (useRTL) 1 else 0
        result = result * 31 + (if (isIabV2Template) 1 else 0)
        result = result * 31 + (consentText?.hashCode() ?: 0)
        result = result * 31 + (legIntText?.hashCode() ?: 0)
        result = result * 31 + (illustrationsTitleText?.hashCode() ?: 0)
        result = result * 31 + (allowAllConsentText?.hashCode() ?: 0)
        result = result * 31 + (if (sdkLevelOptOutShow) 1 else 0)
        result = result * 31 + (sdkListLabel?.hashCode() ?: 0)
        result = result * 31 + (if (buttonBorderShow) 1 else 0)
        result = result * 31 + (if (showOTLogo) 1 else 0)
        result = result * 31 + pcUIProperty.hashCode()
        result = result * 31 + (pcDetailProperty?.hashCode() ?: 0)
        result = result * 31 + (illustrationProperty?.hashCode() ?: 0)
        result = result * 31 + (purposeData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PCData(useRTL=$useRTL, isIabV2Template=$isIabV2Template, consentText=$consentText, " +
            "legIntText=$legIntText, illustrationsTitleText=$illustrationsTitleText, " +
            "allowAllConsentText=$allowAllConsentText, sdkLevelOptOutShow=$sdkLevelOptOutShow, " +
            "sdkListLabel=$sdkListLabel, buttonBorderShow=$buttonBorderShow, showOTLogo=$showOTLogo, " +
            "pcUIProperty=$pcUIProperty, pcDetailProperty=$pcDetailProperty, " +
            "illustrationProperty=$illustrationProperty, purposeData=$purposeData)"
}
