package app.settings

import s3.i_2

/**
 * Each holder pairs a fixed integer key with a function; the Settings functions here use selector
 * 0, their composable branch.
 */
object SettingsComposables {
    @JvmField
    val menuContent: i_2 =
        i_2(
            -240110546,
            false,
            ModuleDefinitions(0),
        )

    @JvmField
    val sheetContent: i_2 =
        i_2(
            -58377297,
            false,
            ComponentDefinitions(0),
        )

    @JvmField
    val settingsContent: i_2 =
        i_2(
            -2120280557,
            false,
            SettingsScreenFunction(0),
        )

    @JvmField
    val backContent: i_2 =
        i_2(
            -1079883879,
            false,
            SettingsSheetFunction(0),
        )

    @JvmField
    val appSettingsContent: i_2 =
        i_2(
            -2005574811,
            false,
            AppSettingsFunction(0, 0),
        )
}
