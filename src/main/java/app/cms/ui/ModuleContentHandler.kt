/*
 * Turns a ModuleLinkHandler into a three-argument click callback. Each call passes url, content
 * and module along with the contentKey fixed at construction.
 */
package app.cms.ui

import app.cms.modules.ContentModule
import app.cms.viewmodel.ModuleLinkHandler

private class ModuleContentHandler(
    private val handler: ModuleLinkHandler,
    private val contentKey: String?
) : Function3<String, String, ContentModule, Unit> {
    override fun invoke(url: String, content: String, module: ContentModule) {
        handler.handle(url, content, module, contentKey)
    }
}
