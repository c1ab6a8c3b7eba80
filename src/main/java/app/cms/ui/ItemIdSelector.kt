/*
 * Gives a content module's id, for use as its key or identity.
 */
package app.cms.ui

import app.cms.modules.ContentModule

// ItemIdSelector.kt — item identity extractor
internal class ItemIdSelector : (ContentModule) -> String {
    override fun invoke(item: ContentModule): String = item.id
}
