/*
 * Carries one decoded sofa product record with no logic of its own. It holds the shot and shape
 * with X and Y bounds, the style title and SEO data, the selected item, imagery, content and
 * dimensions, specs and options, sort and filter choices, several URLs and the content pages.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name names the type in its descriptor and in polymorphic output; JSON keys come
 * from each property's own serial name. No property has a default, so each key must be present or
 * decoding fails.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.SofaDataDTO")
data class SofaDataDTO(
    @SerialName("ShotId") val shotID: Int,
    @SerialName("Shape") val shape: String,
    @SerialName("CoOrds") val coords: String,
    @SerialName("XMin") val xMin: Int,
    @SerialName("XMax") val xMax: Int,
    @SerialName("YMin") val yMin: Int,
    @SerialName("YMax") val yMax: Int,
    @SerialName("StyleTitle") val styleTitle: String,
    @SerialName("SEO") val seo: SEO,
    @SerialName("SelectedItem") val selectedItem: ItemDTO,
    @SerialName("Properties") val properties: Properties,
    @SerialName("ItemImagery") val itemImagery: List<Imagery>,
    @SerialName("RelatedLinks") val relatedLinks: List<RelatedLink>,
    @SerialName("Content") val content: List<Content>,
    @SerialName("FeaturedDimensions") val featuredDimensions: Dimensions,
    @SerialName("ContentSources") val contentSources: ContentSources,
    @SerialName("ProductSpec") val productSpec: ProductSpec,
    @SerialName("Options") val options: List<Option>,
    @SerialName("ProductTerms") val productTerms: List<String>,
    @SerialName("SortOptions") val sortOptions: List<SortFilterOption>,
    @SerialName("FilterOptions") val filterOptions: List<SortFilterOption>,
    @SerialName("CurrentUrl") val currentURL: String,
    @SerialName("SortFilterUrl") val sortFilterURL: String,
    @SerialName("AvailabilityFilterUrl") val availabilityFilterURL: String,
    @SerialName("SBCProductType") val sbcProductType: SofaType,
    @SerialName("ContentPages") val contentPages: List<ContentPage>,
) {
    companion object
}
