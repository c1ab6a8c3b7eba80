/*
 * Holds five composable lambdas built once when the object initialises. Each has its own fixed
 * integer key and is built from a settings function class with argument 0.
 */
package app.settings

import androidx.compose.runtime.internal.ComposableLambdaImpl

object SettingsComposables {
    @JvmField
    val menuContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -240110546,
            false,
            ModuleDefinitions(0),
        )

    @JvmField
    val sheetContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -58377297,
            false,
            ComponentDefinitions(0),
        )

    @JvmField
    val settingsContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -2120280557,
            false,
            SettingsScreenFunction(0),
        )

    @JvmField
    val backContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1079883879,
            false,
            SettingsSheetFunction(0),
        )

    /**
     * The two-argument constructor keeps selector 0. The one-argument form would force selector 2
     * and show EpinScreen instead.
     */
    @JvmField
    val appSettingsContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -2005574811,
            false,
            AppSettingsFunction(0, 0),
        )
}
