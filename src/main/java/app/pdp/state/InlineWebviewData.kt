/*
 * Optional URLs and product data for an inline web view; all default to null.
 */
package app.pdp.state

data class InlineWebviewData(
    val inlineWebviewUrl: String? = null,
    val callbackUrl: String? = null,
    val customProductData: CustomProductData? = null
)
