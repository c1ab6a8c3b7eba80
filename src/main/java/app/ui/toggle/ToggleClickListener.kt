/*
 * Click listener that calls the toggle's resume or pause callback depending on whether the toggle
 * button is selected, with the work wrapped in click tracing.
 */
package app.ui.toggle

import android.view.View
import app.rum.webrequest.ClickTrace

class ToggleClickListener(
    private val viewHolder: ItemToggle.Anchor,
    private val itemToggle: ItemToggle
) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickTrace.onClickEnter(view)
        // The finally block runs onClickExit even when a callback throws, so each onClickEnter is
        // matched by an exit.
        try {
            if (viewHolder.binding.toggleButton.isSelected) {
                itemToggle.onUserResume.invoke()
            } else {
                itemToggle.onUserPause.invoke()
            }
        } finally {
            ClickTrace.onClickExit()
        }
    }
}
