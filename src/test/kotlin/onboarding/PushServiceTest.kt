package onboarding

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.onboarding.fcm.TokenStore
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The push service as the manifest declares it for the messaging event: a new token is saved in
 * App's TokenStore, from which the token sync hands it to the CRM SDK.
 */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theMessagingServiceSavesNewTokens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.serviceInfo.name) as Class<FirebaseMessagingService>).create().get()

        service.onNewToken("token-2")
        assertEquals("token-2", GlobalContext.get().get<TokenStore>().getToken())
    }
}
