/*
 * When invoked, posts a dismissal of the sheet to the main thread 600 ms later.
 */
package app.listclick

import android.os.Handler
import android.os.Looper

internal class DelayedDismissAction(private val dialog: ShareBottomSheet) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed(DismissDialogRunnable(dialog), 600L)
    }
}
