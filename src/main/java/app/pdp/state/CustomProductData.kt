/*
 * Carries nullable identifiers for a customised product; any may be absent.
 */
package app.pdp.state

data class CustomProductData(
    val uuid: String?,
    val option: String?,
    val chain: String?,
    val itemNumber: String?,
    val analyticsKey: String?
)
