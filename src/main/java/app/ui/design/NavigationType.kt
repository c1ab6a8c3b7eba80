package app.ui.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import j3.b_2
import k3.w0_2

/** Composition local providing the navigation type. */
val navigationTypeLocal: w0_2<b_2> = w0_2(l60.m_2(1))

@Composable
fun rememberNavigationType(): String {
    val useRail = isRailLayout()
    val config = LocalConfiguration.current

    // Also keyed on orientation, so the label is recomputed on rotation even when useRail is
    // unchanged.
    return remember(useRail, config.orientation) {
        g20.e_2.g(NavigationLabelProvider(useRail))
    }.value.a
}

@Composable
fun isRailLayout(
    navigationType: b_2 = navigationTypeLocal.current
): Boolean {
    val config = LocalConfiguration.current
    // Keyed on the whole configuration, so any configuration change re-evaluates the rail
    // decision.
    return remember(navigationType, config) {
        g20.e_2.g(RailLayoutProvider(config, navigationType))
    }.value
}
