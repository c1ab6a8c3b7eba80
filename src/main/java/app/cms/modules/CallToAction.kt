/*
 * Pairs a call-to-action's display text with its target string.
 */
package app.cms.modules

data class CallToAction(
    val text: String,
    val target: String,
)
