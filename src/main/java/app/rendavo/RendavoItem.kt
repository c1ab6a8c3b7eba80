/*
 * A product entry from an action's items. Its single price is formatted as a range whose two ends
 * are equal.
 */
package app.rendavo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.recommendations.repositories.rendavo.Item")
public data class RendavoItem(
	val title: String,
	val description: String? = null,
	val price: Double,
	val imageLink: String,
	val itemGroupId: String,
	val link: String,
)
