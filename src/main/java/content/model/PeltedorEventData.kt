/*
 * Carries one event record: the group id, group name and action are required, while every other
 * field is optional and defaults to null.
 */
package content.model

data class PeltedorEventData(
    val groupId: String,
    val groupName: String,
    val action: String,
    val storyId: String? = null,
    val orderNumber: String? = null,
    val contentType: String? = null,
    val interactionType: String? = null,
    val watchedPercent: String? = null,
    val productId: String? = null,
    val productName: String? = null,
    val url: String? = null,
)
