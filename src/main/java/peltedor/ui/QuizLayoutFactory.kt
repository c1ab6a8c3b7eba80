/*
 * Creates a new vertical LinearLayout from the stored context on every call; nothing is cached.
 */
package peltedor.ui

import android.content.Context
import android.widget.LinearLayout

class QuizLayoutFactory(private val context: Context) : Function0<LinearLayout> {
    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    }
}
