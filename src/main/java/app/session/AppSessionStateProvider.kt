/*
 * Read-only access to the session's customer account id and user profile.
 */
package app.session

import kotlinx.coroutines.flow.StateFlow
import app.models2.UserProfile

interface AppSessionStateProvider {
    fun customerAccountIdState(): StateFlow<String>
    fun userProfileState(): StateFlow<UserProfile>
}
