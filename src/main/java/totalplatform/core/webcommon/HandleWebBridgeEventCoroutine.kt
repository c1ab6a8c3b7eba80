/*
 * Applies one event sent from the web page over the bridge to a WebViewModel. It updates the
 * model's state flow, emits AuthCommand actions on _uiActionFlow, and calls the model's session,
 * shopping bag, analytics, credential and NextPay helpers. Each instance holds one event, and
 * invoke handles it once. The emitUiAction flag controls whether some events refresh the bag or
 * emit Failed. Credentials arrive in one event and are used by later authentication or two-factor
 * events, so the order of events matters.
 */
package totalplatform.core.webcommon

import android.content.Intent
import android.net.Uri
import notification.BagNotification
import app.events3.CreditAccountKind
import app.events3.ViewEvent
import app.logging.AppLogger
import app.ui.webview.AuthMethod
import app.webview3.AuthCommand
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import navigation3.Screen

class HandleWebBridgeEventCoroutine(
    private val event: ViewEvent,
    private val model: WebViewModel,
    private val emitUiAction: Boolean
) {

    /**
     * Suspends because it emits into _uiActionFlow and waits before syncing after an order. Event
     * types not matched below are ignored.
     */
    suspend fun invoke() {
        when (event) {

            is ViewEvent.AuthenticationState -> {
                val newState = event.isAuthenticated
                // The login flag in state is written on every event, even when unchanged. The side
                // effects below run only when the value differs from model.isAuthenticated.
                model._state.update { it.copy(isLoggedIn = newState) }

                // If the same authentication value arrives twice in a row, login success is
                // tracked and the session refreshed only once.
                if (model.isAuthenticated != newState) {
                    // Set before the calls below, so tryAuthorizationForBiometrics and the branch
                    // that follows see the new value.
                    model.isAuthenticated = newState
                    model.tryAuthorizationForBiometrics()
                    if (!model.isAuthenticated) {
                        model.refreshShoppingBag()
                    } else {
                        // Uses credentials stored earlier by LoginCredentialsReceived, if any.
                        model.processPendingCredentials()
                        model.appSession.refreshSession(clearAll = false)
                        model.updateUserId()
                        // loginType is changed to Auto before the success event, so analytics
                        // reports the method that is actually in effect.
                        if (model.canAutoLogin()) {
                            model.loginType = AuthMethod.Auto
                        }
                        model.accountWebAnalyticsDelegate.trackLoginSuccess(ViewEvent.LogInAttempt(model.loginType.getDisplayName()))
                        model.launchEPinIfRequired()
                    }
                    // Sent on both login and logout, as the text "true" or "false".
                    model.accountWebAnalyticsDelegate.setLoggedInStatus(event.isAuthenticated.toString())
                }
            }

            is ViewEvent.PageTitle -> {
                model._state.update { it.copy(pageTitle = event.title) }
            }

            is ViewEvent.ContinueShopping -> {
                // On error, cookies are cleared and StopLoading is emitted before Success.
                if (event.withError) {
                    model.clearBrowserCookies()
                    model._uiActionFlow.emit(AuthCommand.StopLoading)
                }
                // Here emitUiAction only decides the bag refresh. Success is always emitted.
                if (emitUiAction) {
                    model.refreshShoppingBag()
                }
                model._state.update { it.copy(isLoading = false, canGoBack = false) }
                model._uiActionFlow.emit(AuthCommand.Success)
            }

            is ViewEvent.SaleContinueShopping -> {
                if (emitUiAction) {
                    model.refreshShoppingBag()
                }
                model._state.update { it.copy(isLoading = false, canGoBack = false) }
                model._uiActionFlow.emit(AuthCommand.SaleContinueShopping)
            }

            is ViewEvent.BagReconciled -> {
                model.setBagNotification(BagNotification.BAG_DISCREPANCY)
                model.refreshShoppingBag()
                // The bag is refreshed either way. Failed is emitted only when emitUiAction is
                // true.
                if (emitUiAction) {
                    model._uiActionFlow.emit(AuthCommand.Failed)
                }
            }

            is ViewEvent.BagReconciledStaff -> {
                model.setBagNotification(BagNotification.STAFF_DISCREPANCY)
                model.refreshShoppingBag()
                if (emitUiAction) {
                    model._uiActionFlow.emit(AuthCommand.Failed)
                }
            }

            is ViewEvent.SessionError -> {
                // Drops browser cookies and resets the loading and back flags before reporting
                // failure.
                model.clearBrowserCookies()
                model._state.update { it.copy(isLoading = false, canGoBack = false) }
                model._uiActionFlow.emit(AuthCommand.Failed)
            }

            is ViewEvent.CustomerOrderComplete -> {
                model._state.update { it.copy(isLoading = false, canGoBack = false) }

                // This delay can be cancelled: if the coroutine is cancelled during the one-second
                // wait, the bag sync and the order_completed event never run. The sync is forced:
                // the agent hands on the bag it holds otherwise, and the order has changed it.
                delay(1000)
                model.shoppingBagAgent.runSync(forceRefresh = true)
                model.accountWebAnalyticsDelegate.trackWebviewScreen(
                    screenName = "order_completed",
                    hasWebPrefix = true
                )
            }

            is ViewEvent.LogOut -> {
                model.logOut()
            }

            is ViewEvent.DorsalinRegistered -> {
                model.accountWebAnalyticsDelegate.trackRegistrationSuccess(event)
            }

            is ViewEvent.WebViewLoaded -> {
                val screenName = event.screenName
                // An empty screen name means no analytics call; the return exits invoke.
                if (screenName.isEmpty()) {
                    return
                }
                model.accountWebAnalyticsDelegate.trackWebviewScreen(screenName, false)
            }

            is ViewEvent.CreditAccountType -> {
                when (event.creditAccountType) {
                    // NP marks NextPay as available. With functional consent it launches the
                    // NextPay web view; without consent it clears stored preferences. If NextPay
                    // is enabled, the app navigates there once and disables it, so a later NP
                    // event does not navigate again.
                    CreditAccountKind.NP -> {
                        model.nextPayAgent.updateNextPayAvailability(true)
                        if (model.getFunctionalConsentGiven()) {
                            model.nextPayAgent.launchWebView()
                        } else {
                            model.nextPayAgent.clearPreferenceStores()
                        }
                        if (model.nextPayAgent.isEnabled()) {
                            model.navigationManager.navigate(screen = Screen.NextPay())
                            model.nextPayAgent.setEnabled(false)
                        }
                    }

                    CreditAccountKind.NP3 -> {
                        model.nextPayAgent.updateNextPayAvailability(false)
                    }

                    else -> {}
                }
                // Set for every credit account type, including those not matched above.
                model.autoLoginEnabled = true
            }

            is ViewEvent.LoginCredentialsReceived -> {
                // Held until a login or a two-factor event calls processPendingCredentials.
                model.pendingCredentials = event.credentials
            }

            is ViewEvent.TwoFactorAuth -> {
                model.processPendingCredentials()
            }

            is ViewEvent.BridgeLogInFailed -> {
                // Clears stored credentials and turns off auto login. isAuthenticated is set to
                // false directly, without writing isLoggedIn to state.
                model.appControl.clearUserCredentials()
                model.autoLoginEnabled = false
                model.isAuthenticated = false
                model._state.update { it.copy(isLoading = false, canGoBack = false) }
                model.accountWebAnalyticsDelegate.trackLoginFailed(
                    ViewEvent.LogInAttempt(model.loginType.getDisplayName())
                )
                // The failure is tracked under the method that was tried, and the method is then
                // reset to EmailPassword for the next attempt.
                model.loginType = AuthMethod.EmailPassword
            }

            is ViewEvent.AccountNumber -> {
                model.appSession.setCustomerAccountId(event.accountNumber)
            }

            is ViewEvent.OpenBanking -> {
                AppLogger.d("WebBridgeEvent: Received OpenAppUrl, opening externally: ${event.url}")
                kotlin.runCatching {
                    // A null url becomes an empty string. FLAG_ACTIVITY_NEW_TASK is required
                    // because the intent starts from the application context, not from an
                    // activity.
                    val url = event.url?.trim().orEmpty()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    model.application.startActivity(intent)
                }.onFailure { e ->
                    AppLogger.e("Failed to open external URL: ${event.url}", e)
                }
            }

            is ViewEvent.Unknown -> {
                // Of the unknown events, only "timer" is handled, and its raw data is passed on.
                if (event.rawEventName == "timer") {
                    model.handleTimerBridgeEvent(event.rawData)
                }
            }

            else -> {

            }
        }
    }
}
