/*
 * Bundles the API configuration with visitor and session identifiers in one immutable value.
 */
package card.config

import app.models.APIConfig

data class CardRepositoryConfig(
    val apiConfig: APIConfig,
    val visitorID: String,
    val sessionID: String
)
