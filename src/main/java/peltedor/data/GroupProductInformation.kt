/*
 * Plain holder of optional ids tying a product and group to a story.
 */
package peltedor.data

internal data class GroupProductInformation(
    val id: String? = null,
    val productId: String? = null,
    val productGroupId: String? = null,
    val storyId: String? = null,
)
