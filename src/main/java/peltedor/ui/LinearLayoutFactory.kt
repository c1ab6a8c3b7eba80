/*
 * Returns a new, unconfigured LinearLayout on the given context each time it is invoked.
 */
package peltedor.ui

import android.content.Context
import android.widget.LinearLayout

class LinearLayoutFactory(private val context: Context) : Function0<LinearLayout> {
    override fun invoke(): LinearLayout {
        return LinearLayout(context)
    }
}
