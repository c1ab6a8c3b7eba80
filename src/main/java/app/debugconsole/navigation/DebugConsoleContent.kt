package app.debugconsole.navigation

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
) : kotlin.Function4<androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    // Collect flows for UI rendering.
    @Suppress("UNCHECKED_CAST")
    override fun f(
        navBackStackEntry: androidx.compose.animation.AnimatedContentScope,
        navBackStackEntry2: androidx.navigation.NavBackStackEntry,
        composer: androidx.compose.runtime.Composer,
        num: Int
    ): kotlin.Unit {
        val composer3: androidx.compose.runtime.Composer = composer
        val debugState: DebugConsoleViewModel = this.debugState
        // Each state holder is kept as well as its value; textState in particular is needed later
        // as a holder, not just as the String read below.
        val environmentState = g20.e_2.d(debugState.environmentState, composer3, 0)
        val configState = g20.e_2.d(debugState.launchDarklyConfig, composer3, 0)
        val textState = g20.e_2.d(debugState.statusText, composer3, 0)
        val enabledState = g20.e_2.d(debugState.enabledState, composer3, 0)
        val collectAsStateWithLifecycle: ApiEnvironmentState = environmentState.value
        val collectAsStateWithLifecycle2: LaunchDarklyConfig = configState.value
        val collectAsStateWithLifecycle3: String = textState.value
        val collectAsStateWithLifecycle4: Boolean = enabledState.value

        // Wire navigation and action callbacks, each remembered until its inputs change.
        val navController2: androidx.navigation.NavHostController = navController
        // Each block below keeps one rule: a new callback is built only when `changed` is true or
        // nothing is stored yet (`empty`). Otherwise the object returned by y() is reused, so
        // DebugMenuScreen keeps getting the same instance while navController2 is unchanged.
        val changed = composer3.changedInstance(navController2)
        var remembered = composer3.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (changed || remembered === empty) {
            remembered = StateResolverLambda(navController2, 3)
            composer3.updateRememberedValue(remembered)
        }
        val stateResolver = remembered as kotlin.Function0<kotlin.Unit>

        // This callback depends on debugState, not navController2, so it is rebuilt only when the
        // view model instance differs.
        val changed2 = composer3.changedInstance(debugState)
        var remembered2 = composer3.rememberedValue()
        if (changed2 || remembered2 === empty) {
            remembered2 = SettingsNavLambda(debugState, 1)
            composer3.updateRememberedValue(remembered2)
        }
        val settingsNav = remembered2 as kotlin.Function0<kotlin.Unit>

        val changed3 = composer3.changedInstance(navController2)
        var remembered3 = composer3.rememberedValue()
        if (changed3 || remembered3 === empty) {
            remembered3 = FunctionAdapter(navController2, 1)
            composer3.updateRememberedValue(remembered3)
        }
        val functionAdapter = remembered3 as kotlin.Function1<Any?, kotlin.Unit>

        val changed4 = composer3.changedInstance(navController2)
        var remembered4 = composer3.rememberedValue()
        if (changed4 || remembered4 === empty) {
            remembered4 = NavigationLambda(navController2, 0)
            composer3.updateRememberedValue(remembered4)
        }
        val openConfig = remembered4 as kotlin.Function1<LaunchDarklyConfig, kotlin.Unit>

        val changed5 = composer3.changedInstance(navController2)
        var remembered5 = composer3.rememberedValue()
        if (changed5 || remembered5 === empty) {
            remembered5 = StateUpdateFunction(navController2, 1)
            composer3.updateRememberedValue(remembered5)
        }
        val stateUpdate = remembered5 as kotlin.Function1<Any?, kotlin.Unit>

        val changed6 = composer3.changedInstance(navController2)
        var remembered6 = composer3.rememberedValue()
        if (changed6 || remembered6 === empty) {
            remembered6 = NavigationCallback(navController2, 3)
            composer3.updateRememberedValue(remembered6)
        }
        val navigationCallback = remembered6 as kotlin.Function1<Any?, kotlin.Unit>

        val changed7 = composer3.changedInstance(navController2)
        var remembered7 = composer3.rememberedValue()
        if (changed7 || remembered7 === empty) {
            remembered7 = OnboardingLambda(navController2, 1)
            composer3.updateRememberedValue(remembered7)
        }
        val onboarding = remembered7 as kotlin.Function0<kotlin.Unit>

        // `or` does not short-circuit, so M(textState) runs even when A(navController2) already
        // returns true; writing || would skip that call.
        val changed8 = composer3.changedInstance(navController2) or composer3.changed(textState)
        var remembered8 = composer3.rememberedValue()
        if (changed8 || remembered8 === empty) {
            // CloseAction receives the textState holder rather than collectAsStateWithLifecycle3,
            // which is why textState also takes part in the rebuild check above.
            remembered8 = CloseAction(navController2, textState)
            composer3.updateRememberedValue(remembered8)
        }
        val closeAction = remembered8 as kotlin.Function0<kotlin.Unit>

        val changed9 = composer3.changedInstance(navController2)
        var remembered9 = composer3.rememberedValue()
        if (changed9 || remembered9 === empty) {
            remembered9 = ErrorReporterLambda(navController2, 1)
            composer3.updateRememberedValue(remembered9)
        }
        val errorReporter = remembered9 as kotlin.Function0<kotlin.Unit>

        // Arguments are positional. The Boolean goes after closeAction and before errorReporter,
        // away from the other three state values.
        DebugMenuScreen(modifier, collectAsStateWithLifecycle, collectAsStateWithLifecycle2, collectAsStateWithLifecycle3, stateResolver, settingsNav, functionAdapter, openConfig, stateUpdate, navigationCallback, onboarding, closeAction, collectAsStateWithLifecycle4, errorReporter, composer3, 0)
        return Unit
    }
}
