/*
 * Composes one pager page from a list item, choosing by kind. Kind 0 reads the item as an
 * IndicatorDotState and content as a PagerState, then draws an indicator dot. Any other kind reads
 * the item as a String and content as a click callback, then draws a spacer or a clickable text
 * item. Both branches first fold the change state of the page argument and the index into the
 * changed bits. They then let the composer skip the body when nothing relevant changed.
 */
package app.compose2

import androidx.compose.foundation.layout.height

import spacing.Spacers

import textitems.TextItemClick
import textitems.TextItems
import androidx.compose.ui.unit.dp

class PagerContentLambda(
    private val items: List<*>,
    private val content: Any?,
    private val kind: Int,
) : Function4<Any, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        p0: Any,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                var changed = changed
                // When bits 0x6 are clear, the caller did not report p0's state, so the composer
                // compares it and sets 0x4 if it changed or 0x2 if it did not.
                if ((changed and 0x6) == 0) {
                    changed = changed or if (composer.changed(p0)) 0x4 else 0x2
                }
                // The index is handled the same way in bits 0x30, with 0x20 for changed and 0x10
                // for unchanged.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                // Worked case: changed 0x80 with both arguments unchanged becomes 0x92, and 0x92
                // masked with 0x93 is still 0x92. The first argument is then false, so the
                // composer may skip the body.
                if (composer.shouldExecute((changed and 0x93) != 0x92, changed and 0x1)) {
                    // A null item, or one of another type, fails this cast.
                    val indicator = items[index] as IndicatorDotState
                    composer.startReplaceGroup(1286071007)
                    PagerIndicatorComposables.PagerIndicatorDot(
                        indicator = indicator,
                        pagerState = content as androidx.compose.foundation.pager.PagerState,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    // Nothing relevant changed, so the content composed earlier in this group is
                    // kept.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This cast runs before the change checks, so content that is not a function fails
                // even when the body would be skipped.
                val onItemClick = content as Function1<*, *>
                @Suppress("NAME_SHADOWING") var changed = changed
                if ((changed and 0x6) == 0) {
                    changed = changed or if (composer.changed(p0)) 0x4 else 0x2
                }
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if (composer.shouldExecute((changed and 0x93) != 0x92, changed and 0x1)) {
                    val item = items[index] as String
                    // The outer group wraps both branches, and each branch opens its own keyed
                    // group so the spacer's slots and the text item's slots stay apart.
                    composer.startReplaceGroup(-954314823)
                    when (item) {
                        "" -> {
                            // An empty item string draws a 12 dp spacer in place of a text item.
                            composer.startReplaceGroup(-954288598)
                            Spacers.spacer(composer, androidx.compose.ui.Modifier.Companion.height(12.dp))
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(-954179757)
                            // The click lambda is stored and rebuilt only when onItemClick or item
                            // changes. The sentinel from androidx.compose.runtime.Composer.Empty means nothing has been
                            // stored yet.
                            val invalid = composer.changed(onItemClick) or composer.changed(item)
                            var clicked = composer.rememberedValue()
                            if (invalid || clicked === androidx.compose.runtime.Composer.Empty) {
                                clicked = TextItemClick(onItemClick, item)
                                composer.updateRememberedValue(clicked)
                            }

                            // The remembered TextItemClick is handed to the text item as its click
                            // action.
                            TextItems.textItem(
                                item,
                                clicked as Function0<*>,
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                    }

                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
