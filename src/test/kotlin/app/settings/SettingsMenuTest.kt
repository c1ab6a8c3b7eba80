package app.settings

import app.appcontrol.AppControlState
import app.models.Country
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel
import app.settings.menu.SettingsMenuId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest
import testing.idle
import testing.storeRealm

/**
 * The settings menu of the app bar, its view model from App's graph in the store realm: the
 * country row comes first and shows the flag of the country in force, following a change of
 * country; the version row comes last while rating from settings is off.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest : StartedAppTest() {
    @After
    fun resetCountry() {
        AppControlState.country.value = Country.empty
    }

    @Test
    fun theCountryRowFollowsTheCountryInForce() {
        AppControlState.country.value = Country.empty.copy(name = "Ireland", flagImgURL = "https://cdn.example/ie.png")
        val viewModel = storeRealm().get<SettingsDropdownMenuViewModel>()
        val rows = awaitRows(viewModel) { it.firstOrNull()?.imageDescription == "Flag of Ireland" }
        assertEquals(SettingsMenuId.COUNTRY_SELECTOR, rows.first().id)
        assertEquals("https://cdn.example/ie.png", rows.first().imageUrl)
        assertTrue(rows.map { it.id }.containsAll(listOf(SettingsMenuId.SETTINGS, SettingsMenuId.HELP, SettingsMenuId.TERMS_CONDITIONS)))
        assertEquals("Version 4.0.28", rows.last().text)

        AppControlState.country.value = Country.empty.copy(name = "United Kingdom", flagImgURL = "https://cdn.example/gb.png")
        assertEquals("https://cdn.example/gb.png", awaitRows(viewModel) { it.first().imageDescription == "Flag of United Kingdom" }.first().imageUrl)
    }

    private fun awaitRows(viewModel: SettingsDropdownMenuViewModel, ready: (List<app.settings.menu.SettingsMenuItemData>) -> Boolean): List<app.settings.menu.SettingsMenuItemData> {
        val deadline = System.currentTimeMillis() + 10_000
        while (!ready(viewModel.menuItems.value) && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(viewModel.menuItems.value.toString(), ready(viewModel.menuItems.value))
        return viewModel.menuItems.value
    }
}
