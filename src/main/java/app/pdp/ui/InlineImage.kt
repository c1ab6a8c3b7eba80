/*
 * Pairs an inline image placeholder id with the URL to load for it.
 */
package app.pdp.ui

data class InlineImage(
  val id: String,
  val url: String
)
