package app.ui.sponsored

import android.view.KeyEvent
import android.view.View
import peltedor.ui.PeltedorUiHandler

// action selects the target: 0 closes the sponsored sheet, anything else forwards to the UI handler
class ViewClickListener(val target: KeyEvent.Callback, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Each cast throws ClassCastException if target is not the type its action expects.
            0 -> (target as PeltedorSponsoredSheet).dismiss()
            else -> (target as PeltedorUiHandler).handleClick(v)
        }
    }
}
