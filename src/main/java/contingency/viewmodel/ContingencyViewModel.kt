package contingency.viewmodel

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ContingencyConfig
import app.contingency.ContingencyAnalyticsEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.pin.state.NextPayServiceApi
import app.tracking.AnalyticsService

/**
 * Drives the contingency button: it shows or hides the NextPay button after a card refresh, and on
 * click either opens the country selector or leaves the app.
 */
class ContingencyViewModel(
    application: Application,
    val contingencyRepository: AnalyticsService,
    val contingencyConfig: ContingencyConfig,
    val contingencyService: NextPayServiceApi
) : ViewModel() {

    /**
     * The application context has no activity task, so every startActivity from here needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    val context: Context = application.applicationContext

    init {
        viewModelScope.launch {
            // Refresh the card on startup
            val config = contingencyConfig

            // A failed refresh hides the button even if an older cached card exists.
            val success = contingencyService.refreshCard()
            if (!success) {
                config.showNextPayButton = false
                return@launch
            }

            // After a successful refresh, the button shows only when a card is cached.
            config.showNextPayButton = contingencyService.getCachedCard() != null
        }
    }

    /**
     * A missing handler is logged and swallowed, so callers get Unit either way.
     */
    fun openUrl(url: String?) = try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        // Handle the case where no app can handle the intent (no browser available).
        AppLogger.error("No browser found to handle intent: $url", ex)
    }

    // Initial state: inactive
    private val isContingencyActive = MutableStateFlow(false)
    val contingencyState: StateFlow<Boolean> = isContingencyActive.asStateFlow()

    fun onContingencyButtonClick() {
        viewModelScope.launch {
            if (contingencyConfig.showCountrySelector) {
                // The country selector takes priority, and the redirect settings are then ignored.
                isContingencyActive.value = true
            } else {
                // A null redirect URL makes the click do nothing, even on the Play Store path,
                // which only uses it as a fallback.
                val url = contingencyConfig.redirectUrl ?: return@launch
                if (contingencyConfig.isRedirectToBrowser) {
                    openUrl(url)
                } else {

                    // 1. Construct the Intent using the Context from the ViewModel
                    val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
                        // This opens this app's own store listing, not redirectUrl.
                        data = Uri.parse("market://details?id=${context.packageName}")

                        // Started from the application context, so it needs a new task
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }

                    try {
                        // 2. Launch the Play Store app
                        context.startActivity(playStoreIntent)
                    } catch (anfe: ActivityNotFoundException) {
                        AppLogger.error("Google Play Store app not found. Falling back to website: $url", anfe)
                        // 3. Fallback: If the Play Store app is not installed, open the web URL.
                        openUrl(url)
                    }
                }
            }
        }
    }

    /** True while the sheet shows the country selector rather than the NextPay card. */
    val expanded: StateFlow<Boolean> get() = contingencyState

    /** The sheet was dismissed: the next open shows the NextPay card again. */
    fun resetCountrySelector() {
        isContingencyActive.value = false
    }

    /** The screen's tracking and configuration, as ContingencyAnalyticsEffect reads them. */
    val analytics: AnalyticsService get() = contingencyRepository
    val config: ContingencyConfig get() = contingencyConfig

    /** Tracks the contingency screen once it shows. */
    fun onScreenShown() {
        viewModelScope.launch { ContingencyAnalyticsEffect(this@ContingencyViewModel) }
    }
}
