/*
 * Returns a new, unconfigured RelativeLayout on the given context each time it is invoked.
 */
package peltedor.ui

import android.content.Context
import android.widget.RelativeLayout

class OptionsRootLayoutFactory(private val context: Context) : Function0<RelativeLayout> {
    override fun invoke(): RelativeLayout {
        return RelativeLayout(context)
    }
}
