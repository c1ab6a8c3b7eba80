/*
 * Forwards any click to the header view's onClosed, ignoring which view was clicked.
 */
package app.feed.ui

import android.view.View

internal class CloseClickListener ( private val view: ReelsHeaderView ): View.OnClickListener {
    override fun onClick(v: View) {
        view.onClosed()
    }
}
