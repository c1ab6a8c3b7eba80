/*
 * Holds one titled block of page text, mapped to JSON under capitalised keys.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageSection(
    @SerialName("PageSectionTitle")
    val pageSectionTitle: String,

    @SerialName("PageSectionText")
    val pageSectionText: String
)
