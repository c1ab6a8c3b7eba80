package app.alreza

import app.barcode2.BarcodeScannerScreen
import app.settings.SettingsScreen
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel
import app.settings.menu.SettingsMenuContent
import app.settings.menu.SettingsMenuId
import app.util2.collectStateFromFlow
import app.webcontent.WebContentScreen
import countryselector.CountrySelectorScreen
import uk.co.welnevio.android.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.koin.compose.viewmodel.koinViewModel

internal object SheetHost {
    /**
     * The settings sheet: the screen of [selectedId], or the settings menu for any other id. The view
     * model comes from Koin for the current ViewModelStoreOwner unless one is passed in.
     */
    @Composable
    fun sheetContent(
        selectedId: SettingsMenuId,
        hideSheet: () -> Unit,
        onNavigateToSheet: (SettingsMenuId?) -> Unit,
        onPushNotificationMenuItemClicked: () -> Unit,
        onRateMenuItemClicked: () -> Unit,
        settingsDropdownMenuViewModel: SettingsDropdownMenuViewModel = koinViewModel(),
    ) {
        val menuViewModel = settingsDropdownMenuViewModel
        // A back callback (to the menu) exists only while the settings sheet is enabled. Otherwise
        // every screen below receives null for it.
        val onBack: (() -> Unit)? =
            if (menuViewModel.settingsSheetEnabled.collectStateFromFlow().value) ({ onNavigateToSheet(null) }) else null
        when (selectedId) {
            SettingsMenuId.SETTINGS -> SettingsScreen(onBack, hideSheet)
            SettingsMenuId.COUNTRY_SELECTOR -> CountrySelectorScreen(false, onBack = onBack, onCloseSelected = hideSheet)
            SettingsMenuId.BARCODE_SCANNER -> BarcodeScannerScreen(onBack, hideSheet)
            // The localised title comes from resources. The fixed English str is passed alongside
            // it, not instead of it.
            SettingsMenuId.TERMS_CONDITIONS ->
                WebContentScreen("terms", stringResource(R.string.settings_menu_terms_conditions), "Terms & Conditions", onBack, hideSheet)
            SettingsMenuId.COOKIES_PRIVACY_POLICY ->
                WebContentScreen("privacypolicy", stringResource(R.string.settings_menu_cookies_privacy_policy), "Cookies & Privacy Policy", onBack, hideSheet)
            // This is the default branch, including SETTINGS_MENU-style ids. Only here do the sheet
            // navigation and menu callbacks reach a child.
            else -> {
                val menuItems = menuViewModel.menuItems.collectStateFromFlow().value
                SettingsMenuContent(
                    menuItems,
                    onNavigateToSheet,
                    hideSheet,
                    onPushNotificationMenuItemClicked,
                    onRateMenuItemClicked,
                    { id, _ -> menuViewModel.consentManager.onMenuItemSelected(id, menuItems.firstOrNull { it.id == id }?.titleResId) },
                    menuViewModel.activityLauncher::launch,
                )
            }
        }
    }
}
