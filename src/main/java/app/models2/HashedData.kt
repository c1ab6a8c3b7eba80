/*
 * Serializable holder for four hashed fields whose snake_case SerialNames set the JSON keys; each
 * field is required when decoding.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.HashedData")
data class HashedData(
    @SerialName("email_hashed")
    val emailHashed: String,

    @SerialName("phone_id_hashed")
    val phoneIdHashed: String,

    @SerialName("first_name_hashed")
    val firstNameHashed: String,

    @SerialName("last_name_hashed")
    val lastNameHashed: String
)
