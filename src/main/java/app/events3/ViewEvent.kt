package app.events3

/**
 * What a web page tells the app through the bridge ([WebViewBridge.transferWebEventToApp]): the
 * event's name picks the type, its content fills the field. On a sale site, [SaleContinueShopping]
 * is raised by the client when the site's home page is asked for.
 */
sealed class ViewEvent {
    data object SaleContinueShopping : ViewEvent()
    data class WebViewLoaded(val screenName: String) : ViewEvent()
    data class LoginCredentialsReceived(val credentials: String) : ViewEvent()
    data class OpenBanking(val url: String?) : ViewEvent()
    data object CreditTrayLoginFailure : ViewEvent()
    data class CustomerOrderComplete(val orderNumber: String) : ViewEvent()
    data class ContinueShopping(val withError: Boolean) : ViewEvent()
    data object BagReconciled : ViewEvent()
    data object BagReconciledStaff : ViewEvent()
    data object BridgeLogInFailed : ViewEvent()
    data object SessionError : ViewEvent()
    data class SessionCredentials(val credentials: String) : ViewEvent()
    data class AccountNumber(val accountNumber: String) : ViewEvent()
    data class DorsalinRegistered(val email: String) : ViewEvent()
    data class IsCreditAccount(val isCreditAccount: Boolean) : ViewEvent()
    data class CreditAccountType(val creditAccountType: CreditAccountKind) : ViewEvent()
    data class PageTitle(val title: String) : ViewEvent()
    data object TwoFactorAuth : ViewEvent()
    data class AuthenticationState(val isAuthenticated: Boolean) : ViewEvent()
    data class BasketAdded(val item: BasketItemData) : ViewEvent()
    data object LogOut : ViewEvent()
    data class FusState(val state: String) : ViewEvent()
    data object ConfirmPushNotificationStatus : ViewEvent()
    data class Unknown(val rawEventName: String, val rawData: String) : ViewEvent()

    /** A sign-in attempt by [method] (AuthMethod's display name), for the account analytics. */
    data class LogInAttempt(val method: String) : ViewEvent()
}
