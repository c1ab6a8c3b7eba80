/*
 * Supplies the item content for a lazy list that repeats a brand module's teasers. It uses
 * Compose's change flags to decide whether to redraw the item or skip it. When it runs, the list
 * index is mapped back onto the module's items, and the matching picture teaser is drawn.
 */
package app.teaser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.cms.modules.BrandsAnimatorModule
import app.cms.modules.ContentModule
import app.cms.modules.Teaser

internal class ModuleItemsContent(
    val model: BrandsAnimatorModule,
    val onItemClick: (String, String, ContentModule) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val index = p2
        val composer = p3
        var dirty = p4
        // When the caller has not yet settled whether the index changed, the composer is asked: 32
        // marks it changed, 16 marks it unchanged.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The item is redrawn unless the flags show nothing changed and skipping is allowed.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            // The list repeats its items, so the index wraps around
            val loopIndex = index % model.items.size
            // With 3 items, index 7 maps to 1. Empty items make the modulo throw, and any item
            // that is not a PictureTeaser fails the cast.
            BrandsAnimatorView(model.items[loopIndex] as Teaser.PictureTeaser, model.aspectRatio, model, onItemClick, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
