/*
 * Picks one of three callbacks by kind. Kind 0 answers the WebView file chooser through the client
 * held in a shared Ref.ObjectRef. Kind 1 forwards its argument to b on the target. Other kinds
 * wrap a SessionHolder in a SessionWrapper.
 */
package app.helpcenter.webview

import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import app.webview2.FileChooserClient
import app.webview2.SessionWrapper
import app.webview2.SessionHolder
import k3.o0_2
import kotlin.jvm.internal.Ref

/**
 * Kind 0 delivers the chosen file URIs to the pending file chooser callback
 * and clears it.
 */
class FileChooserCallback(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fileCallback = target as Ref.ObjectRef<*>
                val uris = p1 as Array<Uri>?
                val client = fileCallback.element as FileChooserClient?
                if (client != null) {
                    val callback = client.filePathCallback
                    if (callback != null) {
                        // A null uris array is still delivered. The callback is then cleared, so a
                        // later result finds nothing to answer.
                        callback.onReceiveValue(uris)
                        client.filePathCallback = null
                    }
                }
                Unit
            }
            1 -> {
                (target as o0_2).b(p1)
                Unit
            }
            else -> {
                val owner = target as SessionHolder
                p1 as DisposableEffectScope?
                SessionWrapper(owner)
            }
        }
    }
}
