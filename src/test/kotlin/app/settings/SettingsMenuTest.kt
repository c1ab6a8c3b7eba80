package app.settings

import app.settings.dropdownmenu.SettingsDropdownMenuViewModel
import app.settings.menu.SettingsMenuId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest
import testing.idle
import testing.storeRealm

/**
 * The app bar's settings menu, with its view model from the store realm of App's graph: with the
 * remote flags off it lists the country, the legal pages, the settings screen and help, then the
 * version row last.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest : StartedAppTest() {
    @Test
    fun theMenuListsItsRowsWithTheVersionLast() {
        val viewModel = storeRealm().get<SettingsDropdownMenuViewModel>()
        var rows = emptyList<SettingsMenuId>()
        repeat(20) { if (rows.isEmpty()) { idle(); rows = viewModel.menuItems.value.map { it.id } } }

        assertEquals(
            listOf(
                SettingsMenuId.COUNTRY_SELECTOR, SettingsMenuId.TERMS_CONDITIONS, SettingsMenuId.COOKIES_PRIVACY_POLICY,
                SettingsMenuId.SETTINGS, SettingsMenuId.HELP, SettingsMenuId.VERSION_NUMBER,
            ),
            rows,
        )
        assertEquals("Version 4.0.28", viewModel.menuItems.value.last().text)
    }
}
