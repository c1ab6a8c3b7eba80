package app.peltedor.presenter

import android.view.View
import app.util.SetUtils

/**
 * Returns SetUtils.isLayoutRtl for the given view, checked again on every call.
 */
internal class ViewVisibilityFunction(private val view: View) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return SetUtils.isLayoutRtl(layout = view)
    }
}
