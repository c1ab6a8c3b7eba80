/*
 * Renders LogScreen by working on the Composer directly. Each remembered value follows the same
 * steps: check whether the input changed, read the next slot, compare it with Composer.Empty, then
 * create and store a new value. The slot reads happen in a fixed order, so the route lambda, the
 * back callback and the action callback must keep their order across recompositions. Between them,
 * LogViewModel is resolved from the current ViewModelStoreOwner inside a replace group.
 */
package app.debugconsole.navigation

import androidx.navigation.toRoute
import app.debugconsole.DebugConsoleViewModel
import app.dispatch.ViewModelScreenLambda
import app.debugconsole.navigation.DispatchLabelEvent
import ui.logs.LogScreen
import ui.logs.LogViewModel

/**
 * `ViewModelScreen`
 * Purpose: Renders the log screen for the log details route.
 * Behavior: Resolves a [LogViewModel] for the current view model store owner and renders [LogScreen].
 */
class ViewModelScreen(
    @JvmField val debugState: DebugConsoleViewModel,
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val modifier: androidx.compose.ui.Modifier
) : kotlin.Function4<androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    // Resolve the view model instance and render the log screen.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        navBackStackEntry: androidx.compose.animation.AnimatedContentScope,
        navBackStackEntry2: androidx.navigation.NavBackStackEntry,
        composer: androidx.compose.runtime.Composer,
        num: Int
    ): kotlin.Unit {
        val route: DebugConsoleScreens.LogDetails = navBackStackEntry2.toRoute()
        // changed compares by equality, so a new but equal route keeps the remembered
        // DispatchLabelEvent; the later changedInstance calls compare by identity.
        val changed = composer.changed(route)
        var remembered = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // Composer.Empty marks a slot never written, which is the case on first composition.
        if (changed || remembered === empty) {
            remembered = DispatchLabelEvent(route, 1)
            composer.updateRememberedValue(remembered)
        }
        val parameters = remembered as kotlin.Function0<Any?>

        // This fixed-key replace group keeps the resolution's slots apart from the remembered
        // values around it. The key must stay unique within this function.
        composer.startReplaceGroup(-1614864554)
        // A null owner ends composition with IllegalStateException instead of resolving a
        // LogViewModel without a store.
        val viewModelStoreOwner = h8.b_2.a(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = i30.a_2.a(viewModelStoreOwner)
        val scope = r20.a_2.a(composer)
        // Resolution runs against the owner's viewModelStore, and the remembered parameters lambda
        // is passed along, so the route reaches the view model through it.
        val resolveInstance = i30.b_2.a(LogViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, scope, parameters)
        composer.endReplaceGroup()
        val logViewModel = resolveInstance as LogViewModel

        val navController: androidx.navigation.NavHostController = this.navController
        val changed2 = composer.changedInstance(navController)
        var remembered2 = composer.rememberedValue()
        if (changed2 || remembered2 === empty) {
            // With id 0, BackNavigationLambda is used here as the back action handed to LogScreen.
            remembered2 = BackNavigationLambda(navController, 0)
            composer.updateRememberedValue(remembered2)
        }
        val onBack = remembered2 as kotlin.Function0<kotlin.Unit>

        val debugState: DebugConsoleViewModel = this.debugState
        val changed3 = composer.changedInstance(debugState)
        var remembered3 = composer.rememberedValue()
        if (changed3 || remembered3 === empty) {
            remembered3 = ViewModelScreenLambda(debugState, 1)
            composer.updateRememberedValue(remembered3)
        }
        LogScreen(logViewModel, onBack, remembered3 as kotlin.Function0<kotlin.Unit>, this.modifier, composer, 0)
        return Unit
    }
}
