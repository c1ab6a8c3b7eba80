/*
 * Draws one item of a lazy list of teasers, chosen by index. Picture teasers go to teaserLayout
 * and video teasers go to posterItem, each with a fixed width, full height, a test tag and a click
 * handler; any other teaser type draws nothing. The composer's change flags decide whether the
 * item is drawn again or skipped. Each click handler is kept in the composer's remembered slot, so
 * it is rebuilt only when its inputs change.
 */
package app.teaser

import app.cms.modules.ContentModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.PictureTeaser
import app.cms.modules.Teaser
import app.cms.modules.VideoTeaser
import ui.teaser.posterItem
import ui.teaser.teaserLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag

/**
 * All four fields are read on every call, and itemWidth is applied as a dp width to each item.
 */
class TeaserItemContent(
    val items: List<Teaser>,
    val itemWidth: Float,
    val onItemClick: ((String, String, ContentModule) -> Unit),
    val module: MultiTeaserModule
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        // When the caller has set neither bit of 48, the index's state is worked out here: 32 if
        // the composer sees a new index, otherwise 16.
        if ((dirty and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body runs unless the bits under mask 145 equal exactly 144. For example, dirty 32
        // gives 32, so an item whose index changed passes this test.
        if (composer.shouldExecute((dirty and 145) != 144, dirty and 1)) {
            val teaser: Teaser = items[index]
            val emptyModifier = androidx.compose.ui.Modifier.Companion
            val empty = androidx.compose.runtime.Composer.Empty
            if (teaser is PictureTeaser) {
                // Each branch opens a group under its own key, so an index that switches teaser
                // type replaces its slots instead of reusing the other type's.
                composer.startReplaceGroup(328445038)
                val modifier2 = emptyModifier.testTag("teaser-image").width(itemWidth.dp).fillMaxHeight(
                    1.0f
                )
                val changed4 = composer.changed(onItemClick) or composer.changed(teaser) or composer.changedInstance(module)
                var onClick = composer.rememberedValue()
                // The cached handler is reused unless the callback, teaser or module changed, or
                // the slot is still empty on first composition.
                if (changed4 || onClick == empty) {
                    onClick = ItemTitleAction(onItemClick, teaser, module)
                    composer.updateRememberedValue(onClick)
                }
                val clickable = modifier2.clickable(onClick = onClick as () -> Unit)
                // The button flag is true if the teaser marks its button as visible or has a
                // non-empty label.
                teaserLayout(
                    clickable,
                    teaser,
                    null,
                    false,
                    teaser.isButtonVisible || teaser.buttonLabel.length > 0,
                    module,
                    onItemClick,
                    composer,
                    0,
                    12
                )
                composer.endReplaceGroup()
            } else if (teaser is VideoTeaser) {
                composer.startReplaceGroup(329123349)
                val modifier3 = emptyModifier.testTag("teaser-video").width(itemWidth.dp).fillMaxHeight(
                    1.0f
                )
                val changed5 = composer.changed(onItemClick) or composer.changed(teaser) or composer.changedInstance(module)
                var onClick = composer.rememberedValue()
                if (changed5 || onClick == empty) {
                    onClick = VideoItemClickAction(onItemClick, teaser, module)
                    composer.updateRememberedValue(onClick)
                }
                val clickable = modifier3.clickable(onClick = onClick as () -> Unit)
                posterItem(
                    clickable,
                    teaser,
                    module,
                    onItemClick,
                    teaser.isButtonVisible || teaser.buttonLabel.length > 0,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            } else {
                // Other teaser types still open and close a group, which keeps the group structure
                // the same shape for every branch.
                composer.startReplaceGroup(329735537)
                composer.endReplaceGroup()
            }
        } else {
            // Skipping leaves this item's earlier output in place.
            composer.skipToGroupEnd()
        }
    }
}
