/*
 * Describes one page read from PascalCase JSON keys: a title, an image string and an ordered list
 * of PageSection entries.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.ContentPage")
data class ContentPage(
    @SerialName("PageTitle")
    val pageTitle: String,
    @SerialName("PageImage")
    val pageImage: String,
    @SerialName("PageSections")
    val pageSections: List<PageSection>
) {
    companion object
}
