/*
 * Bundles base URL, channel code and language tag into one value.
 */
package app.pdp.mapper

data class PersonalisedItemNetworkData(
    val baseUrl : String,
    val channelCode: String,
    val languageTag: String
)
