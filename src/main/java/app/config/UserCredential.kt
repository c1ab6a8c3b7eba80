/*
 * Serializable username and password pair with both defaulting empty; EMPTY is the all-default
 * instance.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class UserCredential(
    val username: String = "",
    val password: String = ""
) {
    companion object {
        val EMPTY = UserCredential()
    }
}
