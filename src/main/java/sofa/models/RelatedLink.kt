/*
 * Holds one related link decoded with kotlinx.serialization, each property read from the
 * PascalCase key in its SerialName.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a required non-null String with no default, so decoding fails if any key is
 * missing.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.RelatedLink")
data class RelatedLink(
    @SerialName("LogicalCode") val logicalCode: String,
    @SerialName("LinkType") val linkType: String,
    @SerialName("Title") val title: String,
    @SerialName("Sequence") val sequence: String,
    @SerialName("URL") val url: String,
    @SerialName("QueryString") val queryString: String,
    @SerialName("ModalTitle") val modalTitle: String,
    @SerialName("ModalDescription") val modalDescription: String,
    @SerialName("ModalChildTitle") val modalChildTitle: String,
)
