/*
 * Handles callbacks from the in-app messaging SDK, mainly by routing the URL of a tapped button. A
 * click is logged and tracked as an in_app_cta event with the button text and link. The URL then
 * picks one route: an #openmsite marker opens the part before it in an external viewer, app.link
 * hosts relaunch MainActivity, URLs containing appstore open this app's store listing, and
 * anything else goes to the deeplink service. When an external launch fails, the URL goes to the
 * deeplink service instead. The close, error and shown callbacks only log.
 */
package app.analytics5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.tracking.AnalyticsService
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessageButton
import com.dorsalin.sdk.models.InAppMessageCallback
import o50.DeeplinkService
import app.logging.AppLogger
import uk.co.welnevio.android.MainActivity

/**
 * A delegate that is triggered when the user deals with (de)activating in-app messages
 */
internal class InAppMessageDelegate(
    private val activity: MainActivity,
    private val deeplinkService: DeeplinkService,
    private val analyticsAgent: AnalyticsService,
) : InAppMessageCallback {

    override val overrideDefaultBehavior: Boolean
        get() = true
    override var trackActions: Boolean = true

    override fun inAppMessageClickAction(
        message: InAppMessage,
        button: InAppMessageButton,
        context: Context,
    ) {
        AppLogger.setTag("DorsalinInAppMessageDelegate")
        AppLogger.info("inAppMessageClickAction $button")

        val buttonText = button.text
        val buttonUrl = button.url

        analyticsAgent.trackEvent(
            "in_app_cta",
            mapOf(
                "action" to buttonText,
                "link" to buttonUrl
            )
        )

        // A button without a URL stops here, after the analytics event has already been sent.
        button.url?.let { url ->

            val uri = Uri.parse(url)
            // Lowercased so the suffix check below ignores case; it is null when the URL has no
            // host.
            val host = uri.host?.lowercase()

            if (url.contains("#openmsite")) {

                // Keeps only the text before the first marker, so "page#openmsite#x" gives "page";
                // limit 2 stops any further splitting.
                val modifiedUrl = url.split("#openmsite", limit = 2).firstOrNull() ?: url

                // Any exception from parsing or launching is captured rather than thrown, so the
                // fallback below can run.
                var throwable = runCatching {
                    val deeplink = Uri.parse(modifiedUrl)

                    val intent = Intent(Intent.ACTION_VIEW, deeplink).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    activity.startActivity(intent)
                }.exceptionOrNull()

                if (throwable != null) {
                    AppLogger.setTag("DorsalinInAppMessageDelegate")
                    AppLogger.error(
                        "No application can handle this URL - $url with exception ${throwable.message}"
                    )
                    // The fallback gets the full URL with the marker still in it, not the trimmed
                    // one.
                    deeplinkService.open(url)
                }
            } else {

                // Special handling for app.link URLs
                if (host != null && (host.endsWith("app.link") || host.endsWith("test-app.link"))) {
                    // Relaunches MainActivity with the link as intent data and
                    // branch_force_new_session set; the return skips every other route.
                    val intent = Intent(
                        context,
                        MainActivity::class.java
                    ).apply {
                        data = uri
                        putExtra("branch_force_new_session", true)
                    }
                    activity.startActivity(intent)
                    return
                }

                // Any URL containing "appstore" opens this app's own listing, whatever else the
                // URL points to.
                if (url.contains("appstore")) {

                    var appPackageName = activity.packageName

                    // some safety
                    if (appPackageName.isNullOrBlank()) {
                        deeplinkService.open(url)
                        return
                    }

                    // The market: scheme needs an installed store app; if none can handle it,
                    // ActivityNotFoundException sends the URL to the deeplink service.
                    val storeUri = Uri.parse("market://details?id=$appPackageName")
                    val storeIntent = Intent(Intent.ACTION_VIEW, storeUri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    try {
                        activity.startActivity(storeIntent)
                    } catch (e: ActivityNotFoundException) {
                        AppLogger.setTag("DorsalinInAppMessageDelegate")
                        AppLogger.error(
                            "Google Play Store app not found for url - $url with exception ${e.message}"
                        )
                        deeplinkService.open(url)
                    }
                } else {
                    deeplinkService.open(url)
                }
            }
        }
    }

    /**
     * The close, error and shown callbacks only set the tag and log; they change no state and send
     * no analytics.
     */
    override fun inAppMessageCloseAction(
        message: InAppMessage,
        button: InAppMessageButton?,
        interaction: Boolean,
        context: Context
    ) {
        AppLogger.setTag("DorsalinInAppMessageDelegate")
        AppLogger.info("inAppMessageCloseAction")
    }

    override fun inAppMessageError(
        message: InAppMessage?,
        errorMessage: String,
        context: Context
    ) {
        AppLogger.setTag("DorsalinInAppMessageDelegate")
        AppLogger.info("inAppMessageError")
    }

    override fun inAppMessageShown(message: InAppMessage, context: Context) {
        AppLogger.setTag("DorsalinInAppMessageDelegate")
        AppLogger.info("inAppMessageShown")
    }
}
