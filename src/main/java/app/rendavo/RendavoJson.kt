/*
 * An action's payload. The banner reads the "imageURL" key, and the mapper reads only the first
 * title.
 */
package app.rendavo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.recommendations.repositories.rendavo.Json")
public data class RendavoJson(
	@SerialName(value = "imageURL") val imageUrl: String? = null,
	val titles: List<Title>? = null,
)
