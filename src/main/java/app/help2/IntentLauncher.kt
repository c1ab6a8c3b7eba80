/*
 * Stores the caller's result callback in shared Compose state before launching the intent, so the
 * activity-result handler holding that state can pass the result back.
 */
package app.help2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

class IntentLauncher(
    private val launcher: ActivityResultLauncher<Intent>,
    private val callbackState: MutableState<((Any?) -> Unit)?>
) : (Intent, (Any?) -> Unit) -> Unit {

    override operator fun invoke(intent: Intent, callback: (Any?) -> Unit) {
        callbackState.value = callback
        launcher.launch(intent)
    }
}
