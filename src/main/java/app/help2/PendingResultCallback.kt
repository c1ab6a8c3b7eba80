package app.help2

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

/**
 * The result of an intent that the help page started (the file chooser): hands the chosen files to
 * the callback that IntentLauncher stored, once, and clears it.
 */
class PendingResultCallback(
    private val callbackState: MutableState<((Any?) -> Unit)?>
) : (ActivityResult) -> Unit {

    override operator fun invoke(result: ActivityResult) {
        val callback = callbackState.value ?: return
        callbackState.value = null
        callback(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
    }
}
