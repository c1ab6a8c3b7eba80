package app.cms.ui

import app.cms.modules.ContentModule

/**
 * ModuleCallback
 *
 * Typed lambda wrapper for the (url, content, module) → Unit callback,
 * forwarding to [ContentHandler] together with a label.
 */
private class ModuleCallback(
    private val handler: ContentHandler,
    private val label: String
) : (String, String, ContentModule) -> Unit {
    /**
     * The stored label is added as a fourth argument, so this fits where a three-argument callback
     * is expected.
     */
    override fun invoke(url: String, content: String, module: ContentModule) =
        handler.onModuleLinkSelected(url, content, module, label)
}
