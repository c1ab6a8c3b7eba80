/*
 * Callback that hides the quiz layer through setShown(false) and always returns true.
 */
package peltedor.ui

class DismissAction(private val owner: QuizLayer) : Function0<Boolean> {
    override fun invoke(): Boolean {
        owner.setShown(false)
        return true
    }
}
