package app.debugconsole.navigation

import app.actions.ViewModelActionLambda
import app.debugconsole.DebugConsoleViewModel
import app.debugconsole.LaunchDarklyConfig
import app.launchdarkly.ui.ConfigScreen
import shoppingbag.ui.ActionWrapper

/**
 * `PayloadDetailScreen`
 * Purpose: Shows a detail view for a LaunchDarkly config payload.
 * Behavior: Decodes the config, wires navigation and persona callbacks, and renders [ConfigScreen].
 */
class PayloadDetailScreen(
    @JvmField val debugState: DebugConsoleViewModel,
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val modifier: androidx.compose.ui.Modifier
) : kotlin.Function4<androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    // Decode config payload and compose detail UI.
    @Suppress("UNCHECKED_CAST")
    override fun f(
        navBackStackEntry: androidx.compose.animation.AnimatedContentScope,
        navBackStackEntry2: androidx.navigation.NavBackStackEntry,
        composer: androidx.compose.runtime.Composer,
        num: Int
    ): kotlin.Unit {
        // detail comes from NavigationLambda id 0, which encodes with the same kotlinx.serialization.json.Json.Default instance
        // and LaunchDarklyConfig.serializer(). Both sides must change together or this decode no
        // longer matches.
        val route: DebugConsoleScreens.PayloadDetail = va.u_2.a(navBackStackEntry2, DebugConsoleScreens.PayloadDetail::class)
        val json = kotlinx.serialization.json.Json.Default
        val detail: String = route.detail
        val config: LaunchDarklyConfig = json.b(LaunchDarklyConfig.serializer(), detail)

        // Remember a coroutine scope bound to the composition.
        var remembered = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The scope holder is built only when nothing is stored. It has no `changed` check and is
        // reused afterwards.
        if (remembered === empty) {
            val emptyContext = k3.y0_2.a
            val context = composer.m()
            val scopeHolder = k3.u3_2(context)
            composer.updateRememberedValue(scopeHolder)
            remembered = scopeHolder
        }
        val scope = remembered as kotlinx.coroutines.CoroutineScope

        val navController2: androidx.navigation.NavHostController = this.navController
        val changed = composer.changedInstance(navController2)
        var remembered2 = composer.rememberedValue()
        if (changed || remembered2 === empty) {
            remembered2 = ActionWrapper(navController2, 2)
            composer.updateRememberedValue(remembered2)
        }
        val onBack = remembered2 as kotlin.Function0<kotlin.Unit>

        val debugState: DebugConsoleViewModel = this.debugState
        val changed2 = composer.changedInstance(debugState)
        var remembered3 = composer.rememberedValue()
        if (changed2 || remembered3 === empty) {
            remembered3 = ViewModelActionLambda(debugState, 2)
            composer.updateRememberedValue(remembered3)
        }
        val viewModelAction = remembered3 as kotlin.Function0<kotlin.Unit>

        // SelectPersonaAction captures scope, debugState and navController2, so it is rebuilt when
        // any of them changes. `or` runs all three A calls.
        val changed3 = composer.changedInstance(scope) or composer.changedInstance(debugState) or composer.changedInstance(navController2)
        var remembered4 = composer.rememberedValue()
        if (changed3 || remembered4 === empty) {
            remembered4 = SelectPersonaAction(scope, debugState, navController2)
            composer.updateRememberedValue(remembered4)
        }
        val onSelect = remembered4 as kotlin.Function1<Any?, kotlin.Unit>

        ConfigScreen(config, modifier, onBack, viewModelAction, onSelect, composer, 0)
        return Unit
    }
}
