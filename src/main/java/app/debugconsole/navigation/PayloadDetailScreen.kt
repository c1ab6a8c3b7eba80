package app.debugconsole.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.toRoute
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
) : @Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit {
    // Decode config payload and compose detail UI.
    @Suppress("UNCHECKED_CAST")
    @Composable override fun invoke(
        navBackStackEntry: androidx.compose.animation.AnimatedContentScope,
        navBackStackEntry2: androidx.navigation.NavBackStackEntry,
    ) {
        // detail comes from NavigationLambda id 0, which encodes with the same kotlinx.serialization.json.Json.Default instance
        // and LaunchDarklyConfig.serializer(). Both sides must change together or this decode no
        // longer matches.
        val route: DebugConsoleScreens.PayloadDetail = navBackStackEntry2.toRoute()
        val json = kotlinx.serialization.json.Json.Default
        val detail: String = route.detail
        val config: LaunchDarklyConfig = json.decodeFromString(LaunchDarklyConfig.serializer(), detail)

        // Remember a coroutine scope bound to the composition.
        val scope = rememberCoroutineScope()

        val navController2: androidx.navigation.NavHostController = this.navController
        val remembered2 = remember(navController2) { ActionWrapper(navController2, 2) }
        val onBack = remembered2 as kotlin.Function0<kotlin.Unit>

        val debugState: DebugConsoleViewModel = this.debugState
        val remembered3 = remember(debugState) { ViewModelActionLambda(debugState, 2) }
        val viewModelAction = remembered3 as kotlin.Function0<kotlin.Unit>

        // SelectPersonaAction captures scope, debugState and navController2, so it is rebuilt when
        // any of them changes.
        val remembered4 = remember(scope, debugState, navController2) { SelectPersonaAction(scope, debugState, navController2) }
        val onSelect = remembered4 as kotlin.Function1<Any?, kotlin.Unit>

        ConfigScreen(config, modifier, onBack, viewModelAction, onSelect)
    }
}
