/*
 * Acts as a click callback for dismissable content. It first runs onDismiss, then forwards url,
 * content, module and the stored contentKey to the ModuleLinkHandler.
 */
package app.cms.ui

import app.cms.modules.ContentModule
import app.cms.viewmodel.ModuleLinkHandler

private class ModuleDismissHandler(
    private val onDismiss: () -> Unit,
    private val handler: ModuleLinkHandler,
    private val contentKey: String?
) : Function3<String, String, ContentModule, Unit> {
    override fun invoke(url: String, content: String, module: ContentModule) {
        onDismiss()
        handler.handle(url, content, module, contentKey)
    }
}
