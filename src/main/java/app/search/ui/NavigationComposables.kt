package app.search.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds a cached composable lambda instance.
 */
internal object NavigationComposables { val cachedLambda = composableLambdaInstance(-1520443887, false, DebugConsoleScreens()) }
