/*
 * Keeps at most one alert in a state flow and resolves it by navigating in-app or by opening a
 * browser. show only fills an empty slot, so a new alert raised while one is up is dropped, not
 * queued. confirm and openInBrowser act on the current alert if present, then always clear it
 * through dismiss.
 */
package app.alert

import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import android.content.Intent
import android.net.Uri
import navigation3.NavigationManager
import navigation3.Screen
import kotlinx.coroutines.flow.StateFlow as LazyValueHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as SofaFlagsHolder

class AlertManager(
    private val host: NavigationManager
) : AlertHandler {

    /**
     * Null means no alert is up; compareAndSet in show treats null as the free slot.
     */
    private val alertState: SofaFlagsHolder<AlertData?> = MutableStateFlow(null)
    override val alertFlow: LazyValueHolder<AlertData?> = alertState.asStateFlow()

    override fun show(title: String, message: String, url: Uri, isExternal: Boolean) {
        // Only shows the alert when none is currently displayed
        alertState.compareAndSet(
            null,
            AlertData(title, message, url, isExternal)
        )
    }

    override fun confirm() {
        val alert = alertFlow.value

        if (alert != null) {
            val screen = Screen.UnhandledUniversalRoute(url = alert.url.toString())

            host.navigate(screen = screen)
        }

        dismiss()
    }

    override fun openInBrowser(context: Context) {
        val alert = alertFlow.value
        if (alert != null) {
            val intent = Intent(Intent.ACTION_VIEW, alert.url).apply {
                // Starting an activity from a context that is not an Activity needs this flag, or
                // the call throws.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        dismiss()
    }

    override fun dismiss() {
        alertState.value = null
    }
}
