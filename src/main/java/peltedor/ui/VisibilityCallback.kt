/*
 * Dismisses the quiz layer on true, but only while its content view is VISIBLE; false does
 * nothing.
 */
package peltedor.ui

import android.view.View

class VisibilityCallback(private val owner: QuizLayer) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            if (owner.contentView.visibility == View.VISIBLE) {
                owner.dismiss();
            }
        }
    }
}
