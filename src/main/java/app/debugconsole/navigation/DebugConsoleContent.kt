/*
 * Collects four view-model flows and passes their current values, along with nine remembered
 * callbacks, into DebugMenuScreen. Each callback is created inside a remember block keyed on the
 * controller or the view model, so recomposition reuses the same instance until that key changes.
 * Reading each State's value in this body subscribes the composition, so any emission from those
 * flows reruns the whole invoke.
 */
package app.debugconsole.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alreza.ErrorReporterLambda
import app.alreza.StateResolverLambda
import app.plp.items.FunctionAdapter
import app.alreza.SettingsNavLambda
import app.debugconsole.ApiEnvironmentState
import app.debugconsole.DebugConsoleViewModel
import app.debugconsole.LaunchDarklyConfig
import app.handlers.OnboardingLambda
import app.lambdas.NavigationCallback
import app.settings.screen.DebugMenuScreen
import countryselector.StateUpdateFunction

/**
 * `DebugConsoleContent`
 * Purpose: Renders the debug console UI for its composable route.
 * Behavior: Collects debug state, remembers callbacks for menu interactions, and renders [DebugMenuScreen].
 */
class DebugConsoleContent(
    @JvmField val debugState: DebugConsoleViewModel,
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val modifier: androidx.compose.ui.Modifier
) : @Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit {
    // Collect flows for UI rendering.
    @Suppress("UNCHECKED_CAST")
    @Composable override fun invoke(
        navBackStackEntry: androidx.compose.animation.AnimatedContentScope,
        navBackStackEntry2: androidx.navigation.NavBackStackEntry,
    ) {
        val debugState: DebugConsoleViewModel = this.debugState
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
        // default, so the values can stop updating while the screen is in the background.
        val environmentState = debugState.environmentState.collectAsStateWithLifecycle()
        val configState = debugState.launchDarklyConfig.collectAsStateWithLifecycle()
        val textState = debugState.statusText.collectAsStateWithLifecycle()
        val enabledState = debugState.enabledState.collectAsStateWithLifecycle()
        // These four reads are where the composition subscribes; moving them into a lambda would
        // stop this body from recomposing on new emissions.
        val collectAsStateWithLifecycle: ApiEnvironmentState = environmentState.value
        val collectAsStateWithLifecycle2: LaunchDarklyConfig = configState.value
        val collectAsStateWithLifecycle3: String = textState.value
        val collectAsStateWithLifecycle4: Boolean = enabledState.value

        // Wire navigation and action callbacks, each remembered until its inputs change.
        val navController2: androidx.navigation.NavHostController = navController
        // DebugMenuScreen keeps getting the same instance while navController2 is unchanged.
        val remembered = remember(navController2) { StateResolverLambda(navController2, 3) }
        // Because of erasure, the cast checks only the Function0 interface and not the Unit return
        // type.
        val stateResolver = remembered as kotlin.Function0<kotlin.Unit>

        // This one is keyed on debugState rather than navController2, so only a different view
        // model instance rebuilds it.
        val remembered2 = remember(debugState) { SettingsNavLambda(debugState, 1) }
        val settingsNav = remembered2 as kotlin.Function0<kotlin.Unit>

        val remembered3 = remember(navController2) { FunctionAdapter(navController2, 1) }
        val functionAdapter = remembered3 as kotlin.Function1<Any?, kotlin.Unit>

        // With id 0, NavigationLambda encodes the tapped LaunchDarklyConfig to JSON and navigates
        // to PayloadDetail, so the id must stay 0 for this slot.
        val remembered4 = remember(navController2) { NavigationLambda(navController2, 0) }
        val openConfig = remembered4 as kotlin.Function1<LaunchDarklyConfig, kotlin.Unit>

        val remembered5 = remember(navController2) { StateUpdateFunction(navController2, 1) }
        val stateUpdate = remembered5 as kotlin.Function1<Any?, kotlin.Unit>

        val remembered6 = remember(navController2) { NavigationCallback(navController2, 3) }
        val navigationCallback = remembered6 as kotlin.Function1<Any?, kotlin.Unit>

        val remembered7 = remember(navController2) { OnboardingLambda(navController2, 1) }
        val onboarding = remembered7 as kotlin.Function0<kotlin.Unit>

        // CloseAction holds the textState holder, so it is rebuilt when either key differs.
        val remembered8 = remember(navController2, textState) { CloseAction(navController2, textState) }
        // When textState is passed as the State holder, closeAction can read the latest status
        // text when it runs, not the text from when it was built.
        val closeAction = remembered8 as kotlin.Function0<kotlin.Unit>

        val remembered9 = remember(navController2) { ErrorReporterLambda(navController2, 1) }
        val errorReporter = remembered9 as kotlin.Function0<kotlin.Unit>

        // Arguments are positional: modifier, environment, config and status text come first, then
        // the callbacks, and the enabled flag sits between closeAction and errorReporter. Swapping
        // two callbacks of the same function type would still compile but would send taps to the
        // wrong action.
        DebugMenuScreen(modifier, collectAsStateWithLifecycle, collectAsStateWithLifecycle2, collectAsStateWithLifecycle3, stateResolver, settingsNav, functionAdapter, openConfig, stateUpdate, navigationCallback, onboarding, closeAction, collectAsStateWithLifecycle4, errorReporter)
    }
}
