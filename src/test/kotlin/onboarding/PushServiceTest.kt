package onboarding

import android.content.Intent
import app.onboarding.fcm.TokenStore
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest

/**
 * The push service as the manifest declares it for the messaging event: a new token is saved in
 * App's TokenStore, from which the token sync hands it to the CRM SDK.
 */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest : StartedAppTest() {
    @Test
    fun theMessagingServiceSavesNewTokens() {
        val info = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.serviceInfo.name) as Class<FirebaseMessagingService>).create().get()

        service.onNewToken("token-2")
        assertEquals("token-2", koin.get<TokenStore>().getToken())
    }
}
