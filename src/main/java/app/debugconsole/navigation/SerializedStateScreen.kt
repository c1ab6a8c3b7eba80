package app.debugconsole.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.toRoute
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
) : @Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit {
    // Decode the serialized environment detail.
    @Suppress("UNCHECKED_CAST")
    @Composable override fun invoke(
        navBackStackEntry: androidx.compose.animation.AnimatedContentScope,
        navBackStackEntry2: androidx.navigation.NavBackStackEntry,
    ) {
        // detail must hold EnvironmentInfo encoded with EnvironmentInfo.serializer(). It is
        // decoded with the shared kotlinx.serialization.json.Json.Default instance on every call, with no result kept between
        // calls.
        val route: DebugConsoleScreens.SerializedState = navBackStackEntry2.toRoute()
        val json = kotlinx.serialization.json.Json.Default
        val detail: String = route.detail
        val environmentInfo: EnvironmentInfo = json.decodeFromString(EnvironmentInfo.serializer(), detail)

        // Remember a coroutine scope bound to the composition.
        val scope = rememberCoroutineScope()

        // Wire navigation and scoped coroutine actions.
        val navController2: androidx.navigation.NavHostController = navController
        val remembered2 = remember(navController2) { MultiActionLambda(navController2, 2) }
        val onBack = remembered2 as kotlin.Function0<kotlin.Unit>

        val debugState: DebugConsoleViewModel = this.debugState
        val remembered3 = remember(debugState) { ScreenActionLambda(debugState, 1) }
        val screenAction = remembered3 as kotlin.Function0<kotlin.Unit>

        // SendRequestAction is rebuilt if the scope, the view model or the controller instance differs.
        val remembered4 = remember(scope, debugState, navController2) { SendRequestAction(scope, debugState, navController2) }
        val onSend = remembered4 as kotlin.Function2<Any?, Any?, kotlin.Unit>

        EnvironmentScreen(environmentInfo, modifier, onBack, screenAction, onSend)
    }
}
