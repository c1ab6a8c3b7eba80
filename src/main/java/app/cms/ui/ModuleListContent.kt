/*
 * Renders content modules. ModuleListContent stacks a list of modules in a full-width column and
 * picks a composable by each module's runtime type. Link clicks from every branch go to the shared
 * ModuleLinkHandler with the same contentKey. SelectedModuleContent renders the single module held
 * in a State. It sends clicks to SelectedModuleHandler: teaser clicks for a non-empty
 * multi-teaser, and module clicks for everything else.
 */
package app.cms.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cms.modules.AccordionBannerModule
import app.cms.modules.ContentModule
import app.cms.modules.ExternalContentModule
import app.cms.modules.MultiTeaserModule
import app.cms.viewmodel.ModuleLinkHandler
import app.cms.viewmodel.SelectedModuleHandler
import app.util2.StringResources

@Composable
private fun AnimatedVisibilityScope.ModuleListContent(
    modifier: Modifier,
    modules: List<ContentModule>?,
    contentsByUrl: Map<String, List<ContentModule>>,
    contentKey: String?,
    linkHandler: ModuleLinkHandler,
    strings: StringResources,
    onCreditBannerResolved: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // A null list renders an empty column. Modules appear in list order.
        modules?.forEach { module ->
            when (module) {
                is MultiTeaserModule -> if (module.items.isNotEmpty()) {
                    // Multi-teasers and accordion banners with no items render nothing. External
                    // content modules are always rendered.
                    ThreeStepRow(
                        multiTeaser = module,
                        onLinkClick = linkHandler,
                        contentKey = contentKey,
                        strings = strings
                    )
                }
                is ExternalContentModule -> CreditCalculatorSection(
                    externalContent = module,
                    linkHandler = linkHandler,
                    contentKey = contentKey,
                    contentsByUrl = contentsByUrl,
                    strings = strings
                )
                is AccordionBannerModule -> if (module.items.isNotEmpty()) {
                    // onCreditBannerResolved goes through to the banner list as its onResolved
                    // callback.
                    CreditBannerList(
                        moduleContent = module,
                        contentsByUrl = contentsByUrl,
                        onResolved = onCreditBannerResolved,
                        linkHandler = linkHandler,
                        contentKey = contentKey,
                        strings = strings
                    )
                }
                else -> ModuleBlockContent(
                    module = module,
                    onModuleClick = remember(linkHandler, contentKey) {
                        // Remembered on handler and key, so the callback instance survives
                        // recomposition and is replaced only when either one changes.
                        ModuleUrlHandler(linkHandler, contentKey)
                    },
                    strings = strings
                )
            }
        }
    }
}

@Composable
private fun AnimatedVisibilityScope.SelectedModuleContent(
    selectedModule: State<ContentModule?>,
    handler: SelectedModuleHandler,
    strings: StringResources
) {
    // Reading value here subscribes this composable, so a change of selection recomposes it. A
    // null selection renders nothing.
    val module = selectedModule.value
    if (module != null) {
        // An empty multi-teaser fails this test and takes the other branch, so its clicks go to
        // onModuleClick.
        if (module is MultiTeaserModule && module.items.isNotEmpty()) {
            ModuleBlockContent(
                module = module.copy(items = module.items),
                onModuleClick = remember(handler) {
                    { url: String, content: String, clickedModule: ContentModule ->
                        handler.onTeaserClick(url, content, clickedModule)
                    }
                },
                strings = strings
            )
        } else {
            // Every non-teaser module, and every empty teaser, sends clicks through onModuleClick.
            ModuleBlockContent(
                module = module,
                onModuleClick = remember(handler) {
                    { url: String, content: String, clickedModule: ContentModule ->
                        handler.onModuleClick(url, content, clickedModule)
                    }
                },
                strings = strings
            )
        }
    }
}
