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
    @JvmField val navController: va.o0_2,
    @JvmField val modifier: y3.i_2
) : kotlin.Function4<y1.q_2, va.t_2, k3.o_2, Int, kotlin.Unit> {
    // Decode config payload and compose detail UI.
    @Suppress("UNCHECKED_CAST")
    override fun f(
        navBackStackEntry: y1.q_2,
        navBackStackEntry2: va.t_2,
        composer: k3.o_2,
        num: Int
    ): kotlin.Unit {
        // detail comes from NavigationLambda id 0, which encodes with the same n10.c_2.d instance
        // and LaunchDarklyConfig.serializer(). Both sides must change together or this decode no
        // longer matches.
        val route: DebugConsoleScreens.PayloadDetail = va.u_2.a(navBackStackEntry2, DebugConsoleScreens.PayloadDetail::class)
        val json = n10.c_2.d
        val detail: String = route.detail
        val config: LaunchDarklyConfig = json.b(LaunchDarklyConfig.serializer(), detail)

        // Remember a coroutine scope bound to the composition.
        var remembered = composer.y()
        val empty = k3.o_2.a_2.a
        // The scope holder is built only when nothing is stored. It has no `changed` check and is
        // reused afterwards.
        if (remembered === empty) {
            val emptyContext = k3.y0_2.a
            val context = composer.m()
            val scopeHolder = k3.u3_2(context)
            composer.r(scopeHolder)
            remembered = scopeHolder
        }
        val scope = remembered as t00.h0_2

        val navController2: va.o0_2 = this.navController
        val changed = composer.A(navController2)
        var remembered2 = composer.y()
        if (changed || remembered2 === empty) {
            remembered2 = ActionWrapper(navController2, 2)
            composer.r(remembered2)
        }
        val onBack = remembered2 as kotlin.Function0<kotlin.Unit>

        val debugState: DebugConsoleViewModel = this.debugState
        val changed2 = composer.A(debugState)
        var remembered3 = composer.y()
        if (changed2 || remembered3 === empty) {
            remembered3 = ViewModelActionLambda(debugState, 2)
            composer.r(remembered3)
        }
        val viewModelAction = remembered3 as kotlin.Function0<kotlin.Unit>

        // SelectPersonaAction captures scope, debugState and navController2, so it is rebuilt when
        // any of them changes. `or` runs all three A calls.
        val changed3 = composer.A(scope) or composer.A(debugState) or composer.A(navController2)
        var remembered4 = composer.y()
        if (changed3 || remembered4 === empty) {
            remembered4 = SelectPersonaAction(scope, debugState, navController2)
            composer.r(remembered4)
        }
        val onSelect = remembered4 as kotlin.Function1<Any?, kotlin.Unit>

        ConfigScreen(config, modifier, onBack, viewModelAction, onSelect, composer, 0)
        return Unit
    }
}
