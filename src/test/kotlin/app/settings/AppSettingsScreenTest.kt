package app.settings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.playback.Player
import app.settings.viewmodel.AppSettingsViewModel
import app.settings3.SettingsState
import appcontrol.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.idle
import testing.nodes
import testing.texts
import uk.co.welnevio.android.App

/**
 * The app settings screen with its view model from App's Koin graph (the store realm's scope): it
 * opens, and keep me logged in switched on is stored and lets biometric sign-in be switched; sign-out
 * clears what is stored.
 */
@RunWith(RobolectricTestRunner::class)
class AppSettingsScreenTest {
    @After
    fun stop() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val koin = GlobalContext.get()
    private val scope = koin.run {
        loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
        getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
    }

    @Test
    fun keepMeLoggedInIsStoredAndEnablesTheBiometricSwitch() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { SettingsScreen(onCloseSelected = {}) } }
        idle()
        val view = activity.window.decorView
        assertTrue(texts(view).containsAll(listOf("App Settings", "Sign Out")))
        fun switches() = nodes(view).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Biometric sign-in first, keep me logged in second; both off, and biometrics disabled.
        assertEquals(2, switches().size)
        assertTrue(switches()[0].config.getOrNull(SemanticsProperties.Disabled) != null)

        switches()[1].config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(ToggleableState.On, switches()[1].config[SemanticsProperties.ToggleableState])
        assertTrue(switches()[0].config.getOrNull(SemanticsProperties.Disabled) == null)
        assertTrue(koin.get<Player>().getState().value.isKeepMeLoggedInOn)
        val stored = app.getSharedPreferences("app_settings", 0).all.values.single().toString()
        assertTrue(stored, stored.contains("\"isKeepMeLoggedInEnabled\":true"))
    }

    @Test
    fun signingOutClearsTheStoredSettings() {
        val viewModel = scope.get<AppSettingsViewModel>()
        viewModel.onKeepMeLoggedInSettingChanged(true)
        viewModel.onBiometricSettingChanged(true)

        viewModel.onSignOutButtonClicked()
        idle()

        assertEquals(SettingsState(), viewModel.stateFlow.value)
        assertTrue(app.getSharedPreferences("app_settings", 0).all.isEmpty())
    }
}
