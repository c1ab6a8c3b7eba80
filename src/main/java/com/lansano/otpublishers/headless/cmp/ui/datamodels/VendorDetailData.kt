/*
 * Carries the labels, flags and styling for a vendor detail screen as one value. It holds booleans
 * for right-to-left layout, the IAB v2 template and whether the general vendor toggle shows. It
 * holds nullable strings for section titles and for lifespan, storage and domain wording, plus a
 * VendorDetailProperty for styling.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailProperty

/**
 * Only vendorDetailProperty is a var, so styling can be attached or replaced after construction;
 * the other fields change only through copy().
 */
data class VendorDetailData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val vendorPolicyText: String?,
    val legIntPolicyText: String?,
    val consentPurposesTitle: String?,
    val legitimateInterestPurposesTitle: String?,
    val specialPurposesTitle: String?,
    val specialFeaturesTitle: String?,
    val featuresTitle: String?,
    val lifespanText: String?,
    val lifespanDayText: String?,
    val lifespanDaysText: String?,
    val lifespanMonthText: String?,
    val lifespanMonthsText: String?,
    val disclosureTitle: String?,
    val cookieUsageDescription: String?,
    val storagePurposesText: String?,
    val storageDomainText: String?,
    val storageIdentifierText: String?,
    val storageIdentifierType: String?,
    val dataRetentionText: String?,
    val dataDeclarationText: String?,
    val dataStdRetentionText: String?,
    val domainsUsed: String?,
    val domainUse: String?,
    val sdkListTitle: String?,
    val generalVendorPolicyText: String?,
    val generalVendorToggleShow: Boolean,
    var vendorDetailProperty: VendorDetailProperty?,
)
