/*
 * Each tap raises the owner's quantity by one, wrapped in click trace calls; no upper bound is
 * checked here.
 */
package app.ui.click

import android.view.View
import app.rum.webrequest.ClickTrace

internal class QuantityIncreaseClickListener(
    private val owner: WelviZa,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ClickTrace.onClickEnter(view)
        try {
            owner.quantity = owner.quantity + 1
        } finally {
            ClickTrace.onClickExit()
        }
    }
}
