/*
 * Click handler that pauses the presenter when SetUtils.isLayoutRtl is true for the layout and
 * resumes it otherwise, the reverse of ToggleClickListener.
 */
package app.peltedor.presenter

import android.view.View
import android.widget.RelativeLayout
import app.rum.webrequest.ClickTrace
import app.util.SetUtils

internal class ReverseToggleClickListener(
    private val view: RelativeLayout,
    private val owner: PeltedorPresenter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTrace.onClickStart(v)
        try {
            if (SetUtils.isLayoutRtl(view)) {
                owner.setPaused(true)
            } else {
                owner.resume()
            }
        } finally {
            // Sits in finally so the trace opened by onClickStart is closed even if setPaused or
            // resume throws.
            ClickTrace.onClickEnd()
        }
    }
}
