/*
 * Holds the session's shared state as process-wide flows: AppSession writes the mutable ones, and
 * readers observe the read-only views or use the two provider methods.
 */
package app.session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.models2.AppSessionCredentials
import app.models2.UserProfile

object AppSessionState : AppSessionStateProvider {

    /**
     * AppSession.refreshSession sets this to true as its last step.
     */
    val sessionReady = MutableStateFlow(false)
    val sessionReadyFlow = sessionReady.asStateFlow()

    @JvmStatic
    fun setSessionReady(ready: Boolean) {
        sessionReady.value = ready
    }

    /**
     * Each state flow starts from an empty value until a session refresh publishes real data.
     */
    val credentials = MutableStateFlow(AppSessionCredentials.EMPTY)
    val credentialsFlow = credentials.asStateFlow()

    val userProfile = MutableStateFlow(UserProfile.EMPTY)
    val userProfileFlow = userProfile.asStateFlow()

    val customerAccountId = MutableStateFlow("")
    val customerAccountIdFlow = customerAccountId.asStateFlow()

    val masId = MutableStateFlow("")
    val masIdFlow = masId.asStateFlow()

    override fun customerAccountIdState() = customerAccountIdFlow

    override fun userProfileState() = userProfileFlow

}
