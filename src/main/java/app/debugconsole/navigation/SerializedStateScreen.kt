package app.debugconsole.navigation

import app.commands.ScreenActionLambda
import app.debugconsole.DebugConsoleViewModel
import app.debugconsole.EnvironmentInfo
import environment.ui.EnvironmentScreen
import app.plp.MultiActionLambda

/**
 * `SerializedStateScreen`
 * Purpose: Displays serialized environment details and handles request actions.
 * Behavior: Decodes environment info, wires navigation and request callbacks, and renders [EnvironmentScreen].
 */
class SerializedStateScreen(
    @JvmField val debugState: DebugConsoleViewModel,
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val modifier: androidx.compose.ui.Modifier
) : kotlin.Function4<androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    // Decode the serialized environment detail.
    @Suppress("UNCHECKED_CAST")
    override fun f(
        navBackStackEntry: androidx.compose.animation.AnimatedContentScope,
        navBackStackEntry2: androidx.navigation.NavBackStackEntry,
        composer: androidx.compose.runtime.Composer,
        num: Int
    ): kotlin.Unit {
        // detail must hold EnvironmentInfo encoded with EnvironmentInfo.serializer(). It is
        // decoded with the shared kotlinx.serialization.json.Json.Default instance on every call, with no result kept between
        // calls.
        val route: DebugConsoleScreens.SerializedState = va.u_2.a(navBackStackEntry2, DebugConsoleScreens.SerializedState::class)
        val json = kotlinx.serialization.json.Json.Default
        val detail: String = route.detail
        val environmentInfo: EnvironmentInfo = json.b(EnvironmentInfo.serializer(), detail)

        // Remember a coroutine scope bound to the composition.
        var remembered = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // Unlike the callbacks below, there is no `changed` check. The holder is built from
        // composer.m() only when nothing is stored, then reused.
        if (remembered === empty) {
            val emptyContext = k3.y0_2.a
            val context = composer.m()
            val scopeHolder = k3.u3_2(context)
            composer.updateRememberedValue(scopeHolder)
            remembered = scopeHolder
        }
        val scope = remembered as kotlinx.coroutines.CoroutineScope

        // Wire navigation and scoped coroutine actions.
        val navController2: androidx.navigation.NavHostController = navController
        val changed = composer.changedInstance(navController2)
        var remembered2 = composer.rememberedValue()
        if (changed || remembered2 === empty) {
            remembered2 = MultiActionLambda(navController2, 2)
            composer.updateRememberedValue(remembered2)
        }
        val onBack = remembered2 as kotlin.Function0<kotlin.Unit>

        val debugState: DebugConsoleViewModel = this.debugState
        val changed2 = composer.changedInstance(debugState)
        var remembered3 = composer.rememberedValue()
        if (changed2 || remembered3 === empty) {
            remembered3 = ScreenActionLambda(debugState, 1)
            composer.updateRememberedValue(remembered3)
        }
        val screenAction = remembered3 as kotlin.Function0<kotlin.Unit>

        // `or` evaluates all three checks every time. SendRequestAction is rebuilt if the scope,
        // the view model or the controller instance differs.
        val changed3 = composer.changedInstance(scope) or composer.changedInstance(debugState) or composer.changedInstance(navController2)
        var remembered4 = composer.rememberedValue()
        if (changed3 || remembered4 === empty) {
            remembered4 = SendRequestAction(scope, debugState, navController2)
            composer.updateRememberedValue(remembered4)
        }
        val onSend = remembered4 as kotlin.Function2<Any?, Any?, kotlin.Unit>

        EnvironmentScreen(environmentInfo, modifier, onBack, screenAction, onSend, composer, 0)
        return Unit
    }
}
