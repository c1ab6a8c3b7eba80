/*
 * kind 0 returns Unit; any other kind returns the value of the second argument's
 * SavedValues.Entry.
 */
package app.plp

import app.saving.SavedValues

class NoOpStringHandler(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> Unit
            else -> (p2 as SavedValues.Entry).value
        }
    }
}
