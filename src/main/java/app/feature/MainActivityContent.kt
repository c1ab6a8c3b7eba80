package app.feature

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.contingency.ContingencyDialog
import app.logging.AppLogger
import app.models.Country
import app.models.Language
import app.overlay.OverlayController
import app.overlay.OverlayHost
import app.settings.AppSettings
import app.splash.SplashScreen
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils
import app.ui.SystemUiHost
import countryselector.CountrySelectorScreen
import kotlinx.coroutines.runBlocking
import org.koin.androidx.compose.koinViewModel
import uk.co.welnevio.android.LayoutChecks
import uk.co.welnevio.android.MainActivity
import uk.co.welnevio.android.MainActivityViewModel

@Composable
fun MainActivityContent(activity: MainActivity, destinationState: State<MainActivityViewModel.Destination>) {
    when (destinationState.value) {
        MainActivityViewModel.Destination.Splash -> {
            val country: Country = AppSettings.selectedCountry.state.value
            val language: Language = AppSettings.selectedLanguage.state.value
            AppLogger.tag("ConsentAgent")
            AppLogger.debug("Selected Country: $country", "Selected Language: $language")
            // This blocks the composing thread until the consent manager has started with the
            // selected country and language.
            runBlocking {
                activity.consentManager.start(activity, country.id, country.code, language.code)
            }
            // These calls sit in the composable body, so they run again on every recomposition of
            // this branch.
            activity.screenTracker.trackScreen("Splash", emptyList())
            activity.onSplashShown()
            // Splash always uses left-to-right, light system bars, whatever the device settings.
            ThemeUtils.applySystemBars(activity = activity, isRtl = false, isDarkTheme = false)
            SplashScreen()
        }

        is MainActivityViewModel.Destination.SplashWithConsent -> {
            ThemeUtils.applySystemBars(activity = activity, isRtl = false, isDarkTheme = false)
            SplashScreen()
        }

        MainActivityViewModel.Destination.MainContent -> {
            // Resolved from the activity view model's Koin scope, so it shares that scope's
            // dependencies.
            val appFeatureViewModel: AppFeatureViewModel = koinViewModel(scope = activity.viewModel.scope)
            val items = activity.viewModel.items.collectAsStateWithLifecycle()
            // Called from the composable body, so refresh repeats on every recomposition.
            activity.viewModel.refresh()
            val systemDark = LayoutChecks.isDarkTheme()
            ThemeUtils.applySystemBars(activity = activity, isRtl = LayoutChecks.isRtlLayout(), isDarkTheme = systemDark)
            AppFeatureScreen(appFeatureViewModel, items.value)
            OverlayHost(activity.viewModel.scope.get<OverlayController>())
            SystemUiHost(null)
            val pendingLinkState = activity.linkHandler.pendingLink.collectAsStateWithLifecycle()
            val pendingLink = pendingLinkState.value
            // The effect restarts whenever the pending link changes and opens the current value of
            // the state, which may be null.
            LaunchedEffect(pendingLink) {
                activity.openLink(pendingLinkState.value)
            }
        }

        is MainActivityViewModel.Destination.CountrySelector -> {
            val systemDark = LayoutChecks.isDarkTheme()
            ThemeUtils.applySystemBars(activity = activity, isRtl = LayoutChecks.isRtlLayout(), isDarkTheme = systemDark)
            CountrySelectorScreen(
                isDarkTheme = true,
                onClose = {}
            )
        }

        is MainActivityViewModel.Destination.Contingency -> {
            val systemDark = LayoutChecks.isDarkTheme()
            ThemeUtils.applySystemBars(activity = activity, isRtl = LayoutChecks.isRtlLayout(), isDarkTheme = systemDark)
            val backgroundColor = LocalPalette.current.backgroundColor
            ContingencyDialog(
                Modifier.background(backgroundColor, RectangleShape),
                null
            )
        }
    }
}
