/*
 * Inserts an ad group directly after a given group in the presenter's list, then posts the insert
 * notice to the main thread. Nothing happens when presenterController is null.
 */
package app.stories

import android.os.Handler
import android.os.Looper
import peltedor.data.PeltedorGroupItem
import app.peltedor.presenter.NotifyItemInsertedRunnable

class AdGroupInsertCallback(
    private val manager: PeltedorManager,
) : (PeltedorGroupItem, PeltedorGroupItem) -> Unit {
    override fun invoke(groupItem: PeltedorGroupItem, adGroupItem: PeltedorGroupItem) {
        with(manager) {
            presenterController?.run {
                presenter.run {
                    // indexOf returns -1 for a missing group, so position becomes 0 and the ad
                    // goes first.
                    val position = peltedorGroupItems.indexOf(groupItem) + 1

                    peltedorGroupItems.add(position, adGroupItem)
                    Handler(Looper.getMainLooper())
                        .post(NotifyItemInsertedRunnable(this, position))
                }
            }
        }
    }
}
