/*
 * Supplies composable pieces of the settings menu, a title and a close icon, and registers its two
 * item providers in a Koin scope.
 */
package app.settings.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.settings.data.AppSettingsItemsProvider
import app.settings.data.SettingsMenuItemsProvider
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import org.koin.dsl.ScopeDSL
import uk.co.welnevio.android.R

// Centered title of the settings menu.
internal val settingsMenuTitle: @Composable () -> Unit = {
    StyledText(
        text = stringResource(R.string.settings_menu_settings),
        style = LocalSpacing.current.titleStyle(),
        textAlign = TextAlign.Center,
    )
}

// Icon that closes the app settings.
internal val closeAppSettingsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.settings_menu_app_settings_close_app_settings),
        tint = LocalPalette.current.iconColor(),
    )
}

/**
 * Extension on a Koin scope definition, so it can only be called inside a scope block.
 */
internal fun ScopeDSL.settingsMenuItemsProvider() {
    // Each get() is resolved by Koin from the constructor parameter types. Because the provider is
    // scoped, one instance is kept per scope instance and dropped when that scope closes.
    scoped { SettingsMenuItemsProvider(get(), get(), get(), get(), get(), get()) }
}

internal fun ScopeDSL.appSettingsItemsProvider() {
    // Works the same way as the menu provider above but takes four dependencies. It is also
    // scoped, so it is shared within one scope instance.
    scoped { AppSettingsItemsProvider(get(), get(), get(), get()) }
}
