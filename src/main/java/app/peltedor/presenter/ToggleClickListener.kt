/*
 * Click handler that resumes the presenter when SetUtils.isLayoutRtl is true for the layout and
 * pauses it otherwise.
 */
package app.peltedor.presenter

import android.view.View
import android.widget.RelativeLayout
import app.rum.webrequest.ClickTrace
import app.util.SetUtils

internal class ToggleClickListener(
    private val view: RelativeLayout,
    private val owner: PeltedorPresenter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTrace.onClickStart(v)
        try {
            if (SetUtils.isLayoutRtl(view)) {
                owner.resume()
            } else {
                owner.setPaused(true)
            }
        } finally {
            // Sits in finally so the trace opened by onClickStart is closed even if the toggle
            // throws.
            ClickTrace.onClickEnd()
        }
    }
}
