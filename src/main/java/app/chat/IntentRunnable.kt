/*
 * Runnable dispatched by kind: 0 starts the Intent from the Context, which is how external links
 * are opened on the main thread. Other values call e() on one or two g_2 objects, skipping the
 * second when it is null.
 */
package app.chat

import android.content.Context
import android.content.Intent

class IntentRunnable(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as Context).startActivity(second as Intent)
            else -> {
                (first as androidx.camera.core.g_2).e()
                (second as androidx.camera.core.g_2?)?.e()
            }
        }
    }
}
