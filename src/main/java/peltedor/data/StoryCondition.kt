/*
 * Holds a serializable rule tied to one interactive item within a story and group. A mutable flag
 * records whether the rule has been met.
 */
package peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the five constructor properties has a default, so decoding fails if any key is missing.
 */
@Serializable
@SerialName("com.fentavio.peltedor.data.StoryCondition")
internal data class StoryCondition(@SerialName("g") val groupId: String,
                                   @SerialName("s") val storyId: String,
                                   @SerialName("i") val interactiveId: String,
                                   @SerialName("r") val rule: Rule,
                                   @SerialName("t") val interactiveType: String) {
    // Kept out of equals, hashCode and toString
    var isSatisfied: Boolean = false
}
