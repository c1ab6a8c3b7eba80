/*
 * Defines the URL routing contract, whose process call defaults to no referrer and an internal
 * call, plus a helper that sorts URLs by host.
 */
package app.route

import app.urlroute.trustedDomains
import deeplink.BranchKind
import java.net.URI

interface UrlRouter {
    fun canHandle(url: String): Boolean
    suspend fun process(url: String, referrer: String? = null, external: Boolean = false)

    companion object {
        /** Branch links (app.link hosts), the shop's own universal links, or any other URL. */
        fun kindOf(url: String): BranchKind {
            // A malformed URL or a URL without a host yields OTHER instead of throwing.
            val host = runCatching { URI(url).host }.getOrNull()?.lowercase() ?: return BranchKind.OTHER
            return when {
                host.endsWith("app.link") -> BranchKind.BRANCH
                // Tested after the app.link suffix, so such hosts stay BRANCH.
                host in trustedDomains -> BranchKind.UNIVERSAL
                else -> BranchKind.OTHER
            }
        }
    }
}
