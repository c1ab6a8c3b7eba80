package app.alreza

import app.barcodescanner.BarcodeScannerScreen
import app.settings.SettingsScreen
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel
import app.settings.menu.SettingsMenuContent
import app.settings.menu.SettingsMenuId
import app.webcontent.WebContentScreen
import countryselector.CountrySelectorScreen
import uk.co.welnevio.android.R
import androidx.compose.ui.res.stringResource

internal object SheetHost {
    @Suppress("UNCHECKED_CAST")
    fun sheetContent(
        selectedId: SettingsMenuId,
        hideSheet: () -> Unit,
        onNavigateToSheet: (SettingsMenuId?) -> Unit,
        onPushNotificationMenuItemClicked: () -> Unit,
        onRateMenuItemClicked: () -> Unit,
        settingsDropdownMenuViewModel: SettingsDropdownMenuViewModel,
        composer: androidx.compose.runtime.Composer,
        i: Int,
    ) {
        val it = composer.startRestartGroup(224969618)
        var menuViewModel = settingsDropdownMenuViewModel
        // Each argument adds one of two bits, chosen by it.d or it.A, and the caller's i bits are
        // kept. 65536 is always set.
        var sparseLocalsSize = ((if (
                it.changed(selectedId.ordinal)
            ) 4 else 2) or
                (if (it.changedInstance(hideSheet)) 32 else 16) or
                (if (it.changedInstance(onPushNotificationMenuItemClicked)) 2048 else 1024) or
                (if (it.changedInstance(onRateMenuItemClicked)) 16384 else 8192) or i) or 65536
        // When this check fails, nothing is drawn and only it.skipToGroupEnd() runs in the final else.
        if (it.shouldExecute(sparseLocalsSize and 1, (sparseLocalsSize and
                74899) != 74898)) {
            it.x0()
            // The view model is resolved from Koin only when bit 0 of i is clear or it.e0() is
            // true. Otherwise the one passed in is kept.
            if ((i and 1) == 0 || it.e0()) {
                // Resolve the view model from Koin for the current ViewModelStoreOwner
                it.startReplaceGroup(-1614864554)
                val viewModelStoreOwner = h8.b_2.a(it)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = i30.a_2.a(viewModelStoreOwner)
                val koinScope = r20.a_2.a(it)
                val resolved = i30.b_2.a(
                    SettingsDropdownMenuViewModel::class,
                    viewModelStoreOwner.viewModelStore,
                    null,
                    extras,
                    koinScope,
                    null,
                )
                it.endReplaceGroup()
                menuViewModel = resolved as SettingsDropdownMenuViewModel
                // Both branches clear the same bits before the flags are passed to child screens.
                sparseLocalsSize = sparseLocalsSize and 458752.inv()
            } else {
                it.skipToGroupEnd()
                sparseLocalsSize = sparseLocalsSize and 458752.inv()
            }
            it.X()
            var obj: (() -> Unit)?
            val consentStatus = menuViewModel.consentStatus
            // A back callback exists only while consentStatus reads true. Otherwise every screen
            // below receives null for it.
            if (!(g20.e_2.d(consentStatus, it, 0).value as Boolean)) {
                it.startReplaceGroup(1921430987)
                it.endReplaceGroup()
                obj = null
            } else {
                it.startReplaceGroup(1921357642)
                var member = it.rememberedValue()
                // The lambda is built only when it.rememberedValue() returns androidx.compose.runtime.Composer.Empty, then stored with
                // it.r. Later passes reuse that same instance.
                if (member == androidx.compose.runtime.Composer.Empty) {
                    member = {
                        onNavigateToSheet(null)
                    }
                    it.updateRememberedValue(member)
                }
                it.endReplaceGroup()
                obj = member as () -> Unit
            }
            // Each branch is wrapped in its own it.N key and closed by it.endReplaceGroup(), so the
            // branches stay separate.
            if (selectedId == SettingsMenuId.SETTINGS) {
                it.startReplaceGroup(1921928414)
                SettingsScreen(obj, hideSheet, null, it, sparseLocalsSize and 112, 4)
                it.endReplaceGroup()
            } else {
                if (selectedId == SettingsMenuId.COUNTRY_SELECTOR) {
                    it.startReplaceGroup(1921511991)
                    CountrySelectorScreen(false, null, obj, hideSheet, it, sparseLocalsSize shl 6 and 7168 or 6, 2)
                    it.endReplaceGroup()
                } else {
                    if (selectedId == SettingsMenuId.BARCODE_SCANNER) {
                        it.startReplaceGroup(1921741019)
                        BarcodeScannerScreen(sparseLocalsSize and 112, 0, it, obj, hideSheet)
                        it.endReplaceGroup()
                    } else {
                        if (selectedId == SettingsMenuId.TERMS_CONDITIONS) {
                            it.startReplaceGroup(1922127000)
                            // The localised title comes from resources. The fixed English str is
                            // passed alongside it, not instead of it.
                            val member = stringResource(R.string.settings_menu_terms_conditions)
                            val str = "Terms & Conditions"
                            WebContentScreen(
                                "terms",
                                member,
                                str,
                                obj,
                                hideSheet,
                                it,
                                sparseLocalsSize shl 9 and 57344 or 6 or 384,
                            )
                            it.endReplaceGroup()
                        } else {
                            if (selectedId == SettingsMenuId.COOKIES_PRIVACY_POLICY) {
                                it.startReplaceGroup(1922522157)
                                val member = stringResource(R.string.settings_menu_cookies_privacy_policy)
                                val str = "Cookies & Privacy Policy"
                                WebContentScreen(
                                    "privacypolicy",
                                    member,
                                    str,
                                    obj,
                                    hideSheet,
                                    it,
                                    sparseLocalsSize shl 9 and 57344 or 6 or 384,
                                )
                                it.endReplaceGroup()
                            } else {
                                // This is the default branch, including SETTINGS_MENU-style ids.
                                // Only here do the sheet navigation and menu callbacks reach a
                                // child.
                                it.startReplaceGroup(1922892111)
                                SettingsMenuContent(
                                    onNavigateToSheet,
                                    hideSheet,
                                    onPushNotificationMenuItemClicked,
                                    onRateMenuItemClicked,
                                    menuViewModel,
                                    it,
                                    sparseLocalsSize shr 3 and 7168 or (sparseLocalsSize and
                                        112 or 6 or (sparseLocalsSize shr 3 and 896)) or 32768,
                                )
                                it.endReplaceGroup()
                            }
                        }
                    }
                }
            }
        } else {
            it.skipToGroupEnd()
        }
        // The restart passes i or 1, so the next pass skips Koin resolution unless it.e0() is
        // true. It also reuses menuViewModel.
        val scopeUpdateScope = it.endRestartGroup()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = { nextComposer: androidx.compose.runtime.Composer, _: Int ->
                sheetContent(
                    selectedId, hideSheet, onNavigateToSheet,
                    onPushNotificationMenuItemClicked, onRateMenuItemClicked,
                    menuViewModel,
                    nextComposer, i or 1,
                )
            }
        }
    }
}
