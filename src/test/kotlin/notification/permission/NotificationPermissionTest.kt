package notification.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.appcontrol.AppControlState
import app.feature.AppFeatureViewModel
import app.models.Language
import app.models.Onboarding
import app.navigation2.NavigationDataSource
import app.onboarding.fcm.TokenProvider
import kotlinx.coroutines.flow.MutableStateFlow
import navigation2.NavigationUiModel
import onboarding.OnboardingEvent
import onboardingdata.OnboardingStore
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notification opt-in's system prompt: accepting the opt-in reaches the store shell's view
 * model, whose permission request asks Android 13+ for POST_NOTIFICATIONS and hands the answer
 * back to the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {

    @After
    fun stop() {
        stopKoin()
        AppControlState.language.value = Language.DEFAULT
    }

    @Test
    fun acceptingTheOptInAsksForThePermissionAndReportsTheAnswer() {
        AppControlState.language.value = Language.DEFAULT.copy(onboarding = Onboarding(title = "Stay in the know"))
        // The FCM token provider (firebase-messaging) is not on the class path.
        loadKoinModules(module { single<TokenProvider> { object : TokenProvider { override suspend fun getToken() = "token-1" } } })
        val koin = GlobalContext.get()
        val menus = object : NavigationDataSource {
            override fun start() = Unit
            override fun stop() = Unit
            override fun reset() = Unit
            override fun getStateFlow() = MutableStateFlow(Result.success(emptyList<NavigationUiModel>()))
            override suspend fun refresh() = Unit
        }
        val viewModel = AppFeatureViewModel(koin.get(), menus, koin.get(), koin.get(), koin.get())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { requestNotificationPermission(enabled = true, viewModel = viewModel) }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.handleOnboardingEvent(OnboardingEvent.Accept)
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)

        // The user refuses: the onboarding keeps the answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, koin.get<OnboardingStore>().permissionGranted.value)
    }
}
