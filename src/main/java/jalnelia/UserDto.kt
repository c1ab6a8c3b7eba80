/*
 * Serializable user record of name and location, encoded under a fixed serial name.
 */
package jalnelia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.productreviews.jalnelia.UserDto")
data class UserDto(
    val location: String,
    val name: String,
)
