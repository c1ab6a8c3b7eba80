package onboarding

import app.onboarding.fcm.TokenStore
import com.dorsalin.sdk.Dorsalin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest

/**
 * The push token sync as App wires it (TokenStore on the FCM token provider): when the push
 * service gives no token, the stored token is tracked again, and with none stored nothing is.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenSyncTest : StartedAppTest() {
    @Test
    fun aFailedFetchFallsBackToTheStoredToken() {
        val store = koin.get<TokenStore>()

        runBlocking { store.syncTokenIfNeeded() }
        assertNull(Dorsalin.pushToken)

        store.saveToken("stored-token")
        runBlocking { store.syncTokenIfNeeded() }
        assertEquals("stored-token", Dorsalin.pushToken)
        assertEquals("stored-token", store.getToken())
    }
}
