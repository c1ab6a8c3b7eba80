/*
 * Tells the a_2 view's adapter, if any, that an item was inserted at position.
 */
package app.peltedor.presenter

import com.fentavio.peltedor.storylypresenter.a_2

internal class NotifyItemInsertedRunnable(private val presenter: a_2, private val position: Int) : Runnable {
    override fun run() {
        presenter.adapter?.notifyItemInserted(position)
    }
}
