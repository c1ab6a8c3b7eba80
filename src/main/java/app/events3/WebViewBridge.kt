/*
 * Exposes methods that page JavaScript in a WebView can call, and turns its messages into app
 * events. transferWebEventToApp maps an event name, matched without regard to case, and its
 * message text to a ViewEvent. It then posts that event to the main thread through a
 * CoreWebViewBridge built with this bridge. push hands its raw JSON straight to pushListener, and
 * the remaining methods only write to the log.
 */
package app.events3

import android.webkit.JavascriptInterface
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.Locale

class WebViewBridge(
    val eventListener: (ViewEvent) -> Unit,
    val pushListener: (String) -> Unit,
) {
    /**
     * Annotated so the WebView exposes it to JavaScript; such calls arrive on a WebView thread,
     * not the main thread.
     */
    @JavascriptInterface
    fun transferWebEventToApp(eventName: String, messageContent: String) {
        // Only logs; the name still goes through the mapping below and, since it matches no case,
        // becomes Unknown.
        if (eventName == "unknown") {
            Timber.d("WebViewBridge: Could not parse eventName from: " + eventName)
        }

        val settings = eventName.lowercase(Locale.ROOT)
        // "staff" is an alias of "bagreconciledstaff". Boolean events accept true or false in any
        // case, and anything else reads as false. continueshopping is true only for exactly
        // "error". basketadded reads its content as the item's JSON (productId, quantity), else keeps the
        // placeholder item. Unmatched names become Unknown with their original case.
        val event = when (settings) {
            "webviewloaded" -> ViewEvent.WebViewLoaded(messageContent)
            "logincredentials" -> ViewEvent.LoginCredentialsReceived(messageContent)
            "openbrowser" -> ViewEvent.OpenBanking(messageContent)
            "credittrayloginfailure" -> ViewEvent.CreditTrayLoginFailure
            "customerordercomplete" -> ViewEvent.CustomerOrderComplete(messageContent)
            "continueshopping" -> ViewEvent.ContinueShopping(messageContent == "error")
            "bagreconciled" -> ViewEvent.BagReconciled
            "bagreconciledstaff" -> ViewEvent.BagReconciledStaff
            "staff" -> ViewEvent.BagReconciledStaff
            "loginfailed" -> ViewEvent.BridgeLogInFailed
            "sessionerror" -> ViewEvent.SessionError
            "sessioncredentials" -> ViewEvent.SessionCredentials(messageContent)
            "accountnumber" -> ViewEvent.AccountNumber(messageContent)
            "exponearegistered" -> ViewEvent.DorsalinRegistered(messageContent)
            "iscreditaccount" -> ViewEvent.IsCreditAccount(messageContent.lowercase(Locale.ROOT).toBooleanStrictOrNull() ?: false)
            "creditaccounttype" -> {
                // The first kind whose name equals the content, ignoring case, wins; content that
                // names no kind falls back to NOTSET.
                val type = CreditAccountKind.values().find { it.name.equals(messageContent, ignoreCase = true) }
                ViewEvent.CreditAccountType(type ?: CreditAccountKind.NOTSET)
            }
            "pagetitle" -> ViewEvent.PageTitle(messageContent)
            "twofactorauth" -> ViewEvent.TwoFactorAuth
            "authenticated" -> ViewEvent.AuthenticationState(messageContent.trim().lowercase(Locale.ROOT).toBooleanStrictOrNull() ?: false)
            "basketadded" -> ViewEvent.BasketAdded(runCatching { Json.decodeFromString(BasketItemData.serializer(), messageContent) }.getOrDefault(BasketItemData()))
            "logout" -> ViewEvent.LogOut
            "fusstate" -> ViewEvent.FusState(messageContent)
            "confirmpushnotificationstatus" -> ViewEvent.ConfirmPushNotificationStatus
            else -> ViewEvent.Unknown(eventName, messageContent)
        }

        // A Handler on the main looper is made on each call, so the event is handled on the main
        // thread, in the order the events were posted.
        val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
        mainHandler.post(CoreWebViewBridge(this, event))
    }

    @JavascriptInterface
    fun push(jsonParams: String) {
        Timber.d("event: push, params: " + jsonParams)
        // Runs the listener on the calling thread, without the hop to the main thread that events
        // get.
        pushListener.invoke(jsonParams)
    }

    @JavascriptInterface
    fun updateFirebasePushNotificationIdentifier(pushNotificationIdentifier: String) {
        // Only logs; the identifier is neither stored nor forwarded.
        Timber.d("event: updateFirebasePushNotificationIdentifier: params: " + pushNotificationIdentifier)
    }

    @JavascriptInterface
    fun updateContentLoaded() {
        Timber.tag("WebView").d("updateContentLoaded called at " + System.currentTimeMillis())
    }

    @JavascriptInterface
    fun updateLoginStatus(loginStatus: String) {
        Timber.d("event: updateLoginStatus: params: " + loginStatus)
    }

    @JavascriptInterface
    fun logEvent(command: String?, hitType: String?, eventCategory: String?, eventAction: String?, eventLabel: String?, eventValue: String?, fieldsObject: String?) {
        Timber.tag("Analytics").d("Command: $command, hitType: $hitType, eventCategory: $eventCategory, eventAction: $eventAction, eventLabel: $eventLabel, eventValue: $eventValue, fieldsObject: $fieldsObject")
    }
}
