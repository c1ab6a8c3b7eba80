/*
 * On click, turns the owner's comment input off, then reports a CommentInputFocusClear event for
 * the owner's layer item, with the other three arguments null.
 */
package peltedor.ui

import android.view.View
import peltedor.analytics.AnalyticsEvent

internal class CommentInputFocusListener(
    private val owner: CommentLayerView,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.setInputActive(false)
        owner.onUserReaction(
            AnalyticsEvent.CommentInputFocusClear,
            owner.peltedorLayerItem,
            null,
            null,
            null
        )
    }
}
