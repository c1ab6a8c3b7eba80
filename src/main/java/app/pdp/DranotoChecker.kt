package app.pdp

import pricing.local.StyleConfiguration

/**
 * Decides whether a loaded style opens its own page instead of the PDP (and opens it).
 */
interface DranotoChecker {
    fun shouldRedirect(
        styleConfiguration: StyleConfiguration,
        itemNumber: String,
        isExternalLink: Boolean,
    ): Boolean
}
