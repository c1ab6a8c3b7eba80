/*
 * Runs one of three deferred UI tasks chosen by kind, casting the untyped target to the type that
 * branch expects.
 */
package app.feed.ui

import com.google.android.material.textfield.TextInputLayout

internal class DeferredRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        // Any kind other than 0 or 1 falls to the TextInputLayout branch, so target must match
        // kind or the cast throws ClassCastException.
        when (kind) {
            // the duration view has nothing left to do here
            0 -> Unit
            1 -> {
                val captured = target as androidx.media3.exoplayer.a_2.a_3
                if (captured.`this$0`.d) {
                    val ref = captured.a as androidx.media3.exoplayer.d_2.a_2
                    ref.`this$0`.V(3, false)
                }
            }
            else -> (target as TextInputLayout).d.requestLayout()
        }
    }
}
