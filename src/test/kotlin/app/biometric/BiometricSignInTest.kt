package app.biometric

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.prefs.SharedPrefsStore
import app.security.BiometricService
import app.settings3.AppSettingsAgent
import app.settings3.SettingsCodableStoreModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper

/** The biometric sign-in gate: the settings switch decides whether the device's prompt is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiometricSignInTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val settings = AppSettingsAgent(SharedPrefsStore(app, "app_settings", SettingsCodableStoreModel.serializer()))
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val continuation = BiometricAuthContinuation(BiometricAuthHandler(activity, BiometricService(), settings), "Sign in", "Use your fingerprint", "Saved sign-in")

    init {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun authenticate() = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { continuation.authenticateIfEnabled() }

    @Test
    fun switchOnShowsThePromptAndAnAuthenticatedPromptPasses() {
        settings.setLooping(true)
        val result = authenticate()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowLooper.idleMainLooper()
        assertEquals(true, runBlocking { result.await() })
    }

    @Test
    fun switchOffShowsNoPrompt() {
        settings.setLooping(false)
        val result = authenticate()
        ShadowLooper.idleMainLooper()
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertEquals(false, runBlocking { result.await() })
    }
}
