package app.teaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cms.modules.ContentModule
import app.cms.modules.MultiCarouselModule

/**
 * AnimatedContent body that renders the item of [module] at the given index.
 */
class BrandsAnimatedContent(
    val module: MultiCarouselModule,
    val modifier: Modifier,
    val onClick: (String, String, ContentModule) -> Unit,
) {
    /**
     * Renders the entry at index from module.items, so index must lie within that list's bounds.
     */
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, index: Int) {
        renderItem(module, module.items[index], modifier, onClick)
    }
}
