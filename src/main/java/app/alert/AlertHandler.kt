/*
 * Declares how to raise an alert, watch the current one as a flow, and resolve it.
 */
package app.alert

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.StateFlow as LazyValueHolder

interface AlertHandler {
    fun show(title: String, message: String, url: Uri, isExternal: Boolean)
    fun confirm()
    fun dismiss()
    fun openInBrowser(context: Context)
    val alertFlow: LazyValueHolder<AlertData?>
}
