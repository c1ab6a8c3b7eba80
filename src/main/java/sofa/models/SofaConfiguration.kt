/*
 * Gathers one sofa item's configuration in a single immutable value: images, option codes, linked
 * item, summary, dimensions, customizable options, content sections and selected fabric, feet and
 * swatch.
 */
package sofa.models

/**
 * Only deliveryAndReturns and selectedSwatch may be null.
 */
data class SofaConfiguration(
    val id: String,
    val itemNumber: String,
    val imageList: ArrayList<SofaImage>,
    val optionCode: String,
    val linkedItemNumber: String,
    val linkedOptionCode: String,
    val originUrl: String,
    val summary: SofaSummary,
    val dimensions: SofaDimensions,
    val multiBuyOfferText: String,
    val customizableOptions: ArrayList<SofaOptions>,
    val termsAndConditions: List<String>,
    val deliveryAndReturns: SofaContent?,
    val productInfo: ArrayList<SofaContent>,
    val selectedFabric: SelectedFabric,
    val selectedFeet: String,
    val videoName: String,
    val selectedSwatch: SelectedSwatchInformation?
)
