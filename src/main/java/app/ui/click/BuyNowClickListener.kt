/*
 * Handles a buy-now tap by putting the owner into the loading state first, then starting the
 * purchase flow.
 */
package app.ui.click

import android.view.View
import app.rum.webrequest.ClickTrace

class BuyNowClickListener(
    private val owner: WelviZa,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ClickTrace.onClickEnter(view)
        try {
            owner.applyState(ErrorReporter.Loading)
            owner.onBuyNowClick()
        } finally {
            ClickTrace.onClickExit()
        }
    }
}
