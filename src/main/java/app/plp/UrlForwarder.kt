/*
 * Adapts a two-argument URL callback to three arguments by dropping the middle string.
 */
package app.plp

import app.cms.modules.ContentModule

class UrlForwarder(private val callback: (String, ContentModule) -> Unit) :
    Function3<String, String, ContentModule, kotlin.Unit> {
    override fun invoke(url: String, ignored: String, moduleData: ContentModule) {
        callback(url, moduleData)
    }
}
