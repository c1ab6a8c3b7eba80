/*
 * Runs one of three callbacks, chosen by slot. Slot 0 passes a String to a string callback. Slot 1
 * turns a file-chooser ActivityResult into an array of URIs, or null, for a callback. Any other
 * slot reloads a WebViewModel when the device is online and returns a WebViewPauseResult. The
 * target is cast to the type its slot expects, so each slot must be paired with the right kind of
 * target or the cast throws.
 */
package countryselector

import android.app.Activity
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import network.NetworkState
import webview.WebViewModel
import webview.WebViewPauseResult

class ActivityResultHandler(
    private val target: Any?,
    private val slot: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (slot) {
            0 -> {
                val callback = target as (String) -> Unit
                callback(value as String)
                return Unit
            }
            1 -> {
                val callback = target as (Any?) -> Any?
                val result = value as ActivityResult
                val data = result.data
                val resultCode = result.resultCode
                var uris: Array<Uri>? = null
                // Only RESULT_OK produces URIs. A cancelled or failed pick passes null to the
                // callback.
                if (resultCode == Activity.RESULT_OK) {
                    var parsed: Array<Uri>? = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                    if (parsed == null) {
                        // Several files picked: collect the URIs from the clip data
                        if (data != null && data.clipData != null) {
                            val clipData = data.clipData
                            if (clipData != null) {
                                val list = ArrayList<Uri>()
                                for (index in 0 until clipData.itemCount) {
                                    val uri = clipData.getItemAt(index).uri
                                    if (uri != null) {
                                        list.add(uri)
                                    }
                                }
                                // An empty list leaves parsed null rather than holding an empty
                                // array. For example, three clip items that all lack a URI give
                                // the callback null.
                                if (list.isNotEmpty()) {
                                    parsed = list.toTypedArray()
                                }
                            }
                        }
                    }
                    uris = parsed
                }
                callback(uris)
                return Unit
            }
            else -> {
                val webViewModel = target as WebViewModel
                value as LifecycleResumePauseEffectScope
                // The reload is skipped while offline, but the pause result is returned in both
                // cases.
                if (!NetworkState.isOffline()) {
                    webViewModel.reload()
                }
                return WebViewPauseResult()
            }
        }
    }
}
