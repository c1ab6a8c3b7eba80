/*
 * Holds the recommendation channel, its split parts and the endpoint URLs.
 */
package app.jalvivo

data class RecommendationsNetworkConfig(
    val channel: String,
    val apiURL: String,
    val criteriaURL: String,
    val account: String,
    val instance: String,
    val domain: String
)
