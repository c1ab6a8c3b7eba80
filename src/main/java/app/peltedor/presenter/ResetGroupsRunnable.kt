/*
 * When run, clears the a_2 view's layout manager and replaces its group list with a new empty
 * list.
 */
package app.peltedor.presenter

import com.fentavio.peltedor.storylypresenter.a_2
import java.util.ArrayList

internal class ResetGroupsRunnable(private val presenter: a_2) : Runnable {
    override fun run() {
        presenter.layoutManager = null
        presenter.peltedorGroupItems = ArrayList()
    }
}
