/*
 * Story item predicate that returns true only for items whose flagged field is false.
 */
package app.feed.ui

import peltedor.data.StoryItem

object NonFlaggedItemFilter : Function1<StoryItem, Boolean> {
    override fun invoke(item: StoryItem): Boolean = !item.flagged
}
