/*
 * Predicate over story items that keeps those not marked flagged and returns false for flagged
 * ones.
 */
package app.feed.ui

import peltedor.data.StoryItem

object NonStickyItemFilter : Function1<StoryItem, Boolean> {
    override fun invoke(item: StoryItem): Boolean = !item.flagged
}
