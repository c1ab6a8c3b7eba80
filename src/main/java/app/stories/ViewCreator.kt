/*
 * Operation 0 treats the target as a PeltedorManager and returns what clearDialog returns; any
 * other value treats it as a Context and returns a new configured e_2.
 */
package app.stories

import android.content.Context
import android.text.TextUtils
import android.view.View
import s.e_2

class ViewCreator(private val target: Any, private val operation: Int) : () -> Any {

    override fun invoke(): Any {
        return when (operation) {
            0 -> {
                (target as PeltedorManager).clearDialog()
            }

            else -> {
                // Each call gets a generated id; text stays on one line, truncated at the end, and
                // is not clickable.
                e_2(target as Context).apply {
                    id = View.generateViewId()
                    isAllCaps = false
                    isClickable = false
                    stateListAnimator = null
                    ellipsize = TextUtils.TruncateAt.END
                    isSingleLine = true
                    textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                }
            }
        }
    }
}
