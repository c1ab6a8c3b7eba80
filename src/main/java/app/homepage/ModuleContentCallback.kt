/*
 * Turns a three-argument module callback into the two-argument form, dropping the middle content
 * string and passing the URL and module through.
 */
package app.homepage

import app.cms.modules.ContentModule

class ModuleContentCallback(
    val onModuleLoaded: (String, ContentModule?) -> Unit,
) : (String, String, ContentModule) -> Unit {

    override fun invoke(
        url: String,
        content: String,
        module: ContentModule
    ) {
        onModuleLoaded.invoke(url, module)
    }
}
