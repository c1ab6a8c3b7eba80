/*
 * Provides an optional window size class through a composition local that defaults to null.
 * isRailLayout derives a rail flag from that class and the configuration. rememberNavigationType
 * turns the flag into a label string through NavigationLabelProvider.
 */
package app.ui.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.window.core.layout.WindowSizeClass as b_2

/** Composition local providing the navigation type. */
val navigationTypeLocal: ProvidableCompositionLocal<b_2?> = staticCompositionLocalOf { null }

@Composable
fun rememberNavigationType(): String {
    val useRail = isRailLayout()
    val config = LocalConfiguration.current

    // The derived state is rebuilt only when the rail flag or the screen orientation changes.
    return remember(useRail, config.orientation) {
        derivedStateOf(NavigationLabelProvider(useRail))
    }.value
}

@Composable
fun isRailLayout(
    navigationType: b_2? = navigationTypeLocal.current
): Boolean {
    val config = LocalConfiguration.current
    // Any change to the configuration or the size class creates a new RailLayoutProvider.
    return remember(navigationType, config) {
        derivedStateOf(RailLayoutProvider(config, navigationType))
    }.value
}
