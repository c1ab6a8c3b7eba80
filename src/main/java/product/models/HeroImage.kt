package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be missing.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.HeroImage")
data class HeroImage(val outlet: String?=null,
					 val pageNo: String? = null,
					 val name: String? =null) {
    /** The generated serializer under the name the hand-written serializers use. */
    object Serializer : kotlinx.serialization.KSerializer<HeroImage> by HeroImage.serializer()
}
