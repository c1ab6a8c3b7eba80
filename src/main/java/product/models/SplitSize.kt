package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing lists decode as empty rather than null, unlike ProductMetadata.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.SplitSize")
data class SplitSize(val fitTypes: List<SplitSizeFitType> = emptyList(),
                     val splitSizes: List<SplitSizeOption> =emptyList()
) {
    /** The generated serializer under the name the hand-written serializers use. */
    object Serializer : kotlinx.serialization.KSerializer<SplitSize> by SplitSize.serializer()
}
