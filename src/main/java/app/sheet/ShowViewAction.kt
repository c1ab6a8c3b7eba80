/*
 * Makes CartView's content view visible when invoked.
 */
package app.sheet

import android.view.View

class ShowViewAction(
    private val cartView: CartView
) : Function0<Unit> {
    override fun invoke() { cartView.contentView.visibility = View.VISIBLE }
}
