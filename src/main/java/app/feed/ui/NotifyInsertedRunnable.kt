/*
 * Runnable that tells a group's adapter an item was inserted at the stored position; it does
 * nothing when the adapter is null.
 */
package app.feed.ui

import com.fentavio.peltedor.verticalfeed.group.a_2

class NotifyInsertedRunnable(
    private val group: a_2,
    private val position: Int
) : Runnable {
    override fun run() {
        group.adapter?.notifyItemInserted(position)
    }
}
