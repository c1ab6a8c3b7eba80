package app.homepage

import app.config.CmsContentConfig

/** Proof-of-concept CMS pages: the page ids that the CMS content config lists while its PoC is on. */
object PocPages {
    fun isPocPage(pageId: String, config: Any?): Boolean =
        (config as? CmsContentConfig)?.let { it.isPoCEnabled && pageId in it.pageIDsForPoC } ?: false
}
