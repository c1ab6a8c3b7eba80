/*
 * Chooses what the main activity shows from the current destination. The plain splash starts the
 * consent manager and reports the splash once. The consent splash only draws the splash screen.
 * Launch resolves the feature view model through the activity view model's current scope, shows
 * the feature screen with its overlays and opens pending links. Country selection and contingency
 * draw their own screens, and every branch sets the system bar style.
 */
package app.feature

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.contingency.ContingencyScreen
import app.logging.AppLogger
import app.models.Country
import app.models.Language
import app.overlay.OverlayController
import app.overlay.OverlayHost
import app.appcontrol.AppControlState
import app.splash.SplashContent
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils
import app.ui.SystemUiHost
import countryselector.CountrySelectorScreen
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import uk.co.welnevio.android.LayoutChecks
import uk.co.welnevio.android.MainActivity
import uk.co.welnevio.android.MainActivityViewModel

@Composable
fun MainActivityContent(activity: MainActivity, destinationState: State<MainActivityViewModel.Destination?>) {
    // A null destination falls back to Splash, so a composition before any destination is set
    // still shows the splash.
    when (destinationState.value ?: MainActivityViewModel.Destination.Splash) {
        MainActivityViewModel.Destination.Splash -> {
            // Read during composition; the Unit-keyed effect below captures these first values and
            // does not restart if they later change.
            val country: Country = AppControlState.country.value
            val language: Language = AppControlState.language.value
            AppLogger.tag("ConsentAgent")
            AppLogger.debug("Selected Country: $country", "Selected Language: $language")
            // This starts the consent manager with the selected country and language once, when
            // this branch enters the composition, without blocking the composing thread; it runs
            // in the activity's scope, so leaving the splash does not cancel it.
            DisposableEffect(Unit) {
                activity.lifecycleScope.launch {
                    activity.sessionState.startSdk(activity, country.oneTrustDomainIdentifierAndroid, country.countryCodeAlpha2, language.languageCodeAlpha2)
                    // These calls run once, after the consent manager has started, when this branch
                    // enters the composition.
                    activity.tracker.trackCustomEvent("Splash", emptyMap())
                    activity.onSplashShown()
                }
                // DisposableEffect requires an onDispose block; there is nothing to release here.
                onDispose { }
            }
            ThemeUtils.applySystemBars(activity = activity, isLightStatusBar = true, isLightNavigationBar = true)
            SplashContent()
        }

        is MainActivityViewModel.Destination.SplashWithConsent -> {
            ThemeUtils.applySystemBars(activity = activity, isLightStatusBar = true, isLightNavigationBar = true)
            SplashContent()
        }

        MainActivityViewModel.Destination.Launch -> {
            // Resolved through the activity view model's current scope storage, so its
            // dependencies come from that scope.
            val appFeatureViewModel: AppFeatureViewModel = koinViewModel(scope = activity.viewModel.getCurrentScopeStorage())
            val items = activity.viewModel.scopeIds.collectAsStateWithLifecycle()
            // Not wrapped in an effect, so refresh runs on every composition of this branch, not
            // just once.
            activity.viewModel.refresh()
            // Both bar flags are true exactly when LayoutChecks reports a light background, and
            // false when it reports a dark one.
            val systemDark = !LayoutChecks.isBackgroundLight()
            ThemeUtils.applySystemBars(activity = activity, isLightStatusBar = !systemDark, isLightNavigationBar = !systemDark)
            AppFeatureScreen(appFeatureViewModel, items.value)
            OverlayHost(activity.viewModel.getCurrentScopeStorage().get<OverlayController>())
            // The argument type is inferred from showStatusOverlay's parameter and fetched from
            // the same current scope.
            notification.permission.showStatusOverlay(activity.viewModel.getCurrentScopeStorage().get())
            SystemUiHost(null)
            // Collected with lifecycle awareness; each new value, including the first when this
            // branch appears, restarts the effect below and reaches openLink.
            val pendingLinkState = activity.branchHandler.offerUrl.collectAsStateWithLifecycle()
            val pendingLink = pendingLinkState.value
            LaunchedEffect(pendingLink) {
                activity.openLink(pendingLinkState.value)
            }
        }

        is MainActivityViewModel.Destination.CountrySelector -> {
            val systemDark = !LayoutChecks.isBackgroundLight()
            ThemeUtils.applySystemBars(activity = activity, isLightStatusBar = !systemDark, isLightNavigationBar = !systemDark)
            // onCloseSelected is a no-op, so closing the selector triggers nothing from this
            // composable.
            CountrySelectorScreen(
                isVisible = true,
                onCloseSelected = {}
            )
        }

        is MainActivityViewModel.Destination.Contingency -> {
            val systemDark = !LayoutChecks.isBackgroundLight()
            ThemeUtils.applySystemBars(activity = activity, isLightStatusBar = !systemDark, isLightNavigationBar = !systemDark)
            // Taken from the palette provided through LocalPalette at this point in the
            // composition.
            val backgroundColor = LocalPalette.current.backgroundColor()
            ContingencyScreen(
                Modifier.background(backgroundColor, RectangleShape)
            )
        }
    }
}
