package app.helpcenter.webview

import android.content.Intent
import app.help2.IntentLauncher
import kotlin.jvm.internal.Ref

/** Launches the file chooser intent and routes its result to the pending callback. */
class IntentLaunchHandler(private val launcher: IntentLauncher, private val fileCallback: Ref.ObjectRef<*>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as Intent
        val callbackRef = fileCallback
        launcher(
            it,
            FileChooserCallback(callbackRef, 0)
        )
    }
}
