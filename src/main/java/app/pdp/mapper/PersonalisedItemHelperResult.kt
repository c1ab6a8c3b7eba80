/*
 * Carries a nullable personalised URL plus an optional callback URL and uuid.
 */
package app.pdp.mapper

data class PersonalisedItemHelperResult(
    val personalisedUrl: String?,
    val callbackUrlString: String? = null,
    val uuid: String? = null
)
