package app.settings.dropdownmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appcontrol.CustomerServiceLinkAction
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.config2.AppBuildConfig
import app.consent.ConsentManager
import app.logging.AppLogger
import app.navigation.NavigationRouter
import app.route.UrlRouter
import app.settings.menu.SettingsMenuId
import app.settings.menu.SettingsMenuItemData
import app.settings.repository.SettingsRepository
import app.settings2.SettingsEvents
import app.toggle.ToggleProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uk.co.welnevio.android.R

class SettingsDropdownMenuViewModel(
    private val settingsRepository: SettingsRepository,
    private val featureRepository: ContentService,
    private val remoteConfig: FeatureFlags,
    private val appInfo: AppBuildConfig,
    private val urlOpener: UrlRouter,
    private val consentManager: SettingsEvents,
    private val toggleProvider: ToggleProvider,
    private val navigationRouter: NavigationRouter,
    private val consentStatus: ConsentManager
) : ViewModel() {

    private val menuStateFlow = toggleProvider.state()

    /**
     * Emits once, so the flag is read a single time when the view model is created. Stays false
     * until that read completes.
     */
    val settingsSheetEnabled: StateFlow<Boolean> = flow {
        emit(remoteConfig.getBoolean(
            key = "app.settingssheet.is-enabled", false))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Rebuilds the list whenever the selected country or the toggle state emits. Flag and consent
     * reads happen only on those rebuilds. Starts eagerly with an empty list, so collectors see no
     * rows before the first build.
     */
    val menuItems: StateFlow<List<SettingsMenuItemData>> = combine(
        featureRepository.getConfig().selectedCountry(),
        menuStateFlow
    ) { _, isPreviewEnabled ->
        getMenuItems(isPreviewEnabled)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun onMenuItemClicked(item: SettingsMenuId) {
        // Rebuilt on each click, so the URL follows the country selected at click time.
        val countryConfig =
            CustomerServiceLinkAction.createDefaultConfig(featureRepository.getConfig())
        val resultValue = countryConfig.links.customerServiceUrl

        when (item) {
            SettingsMenuId.HELP -> {
                viewModelScope.launch {
                    urlOpener.process(resultValue.toString())
                }
            }
            SettingsMenuId.RETURNS_INFORMATION -> {
                viewModelScope.launch {
                    // The suffix is appended directly to the customer-service URL. With the empty
                    // default, this opens the same URL as HELP.
                    val suffix =
                        remoteConfig.getString("app.configuration.returnsinformationsuffix", "")
                    urlOpener.process(resultValue.toString() + suffix)
                }
            }
            else -> {
                // Every other id, including most rows built below, only writes a log line.
                AppLogger.log("Menu Item Clicked: ${item.title} - Requires Implementation")
            }
        }
    }

    private suspend fun getMenuItems(
        isPreviewEnabled: Boolean
    ): List<SettingsMenuItemData> {

        // Version name and build number; the fallback is used when the name has no "-" suffix
        val versionParts = "4.0.28".split("-").takeIf { it.size > 1 }
            ?: listOf("4.0.28", 2006780400)
        // "4.0.28" contains no "-", so the fallback list is taken and versionName is "4.0.28". The
        // version row then reads "Version 4.0.28", or " - v4.0.28" on the rate row.
        val (versionName, buildNumber) = versionParts
        val formattedVersion = "$versionName"

        // Rows appear in the order they are added.
        return buildList {
            add(
                SettingsMenuItemData(
                    id = SettingsMenuId.COUNTRY_SELECTOR,
                    titleResId = R.string.settings_menu_country_region,
                    onClick = { onMenuItemClicked(SettingsMenuId.COUNTRY_SELECTOR) },
                    imageUrl = featureRepository.getConfig().selectedCountry().value.flagImgURL,
                    imageDescription = "Flag of ${featureRepository.getConfig().selectedCountry().value.name}"
                )
            )

            // The push-notifications row stays hidden while isPreviewEnabled is true, even with
            // the flag on.
            if (remoteConfig.getBoolean(
                    key = "app.pushnotificationssetting.is-enabled",
                    defaultValue = false
                ) && !isPreviewEnabled) {
                add(SettingsMenuItemData(
                    SettingsMenuId.PUSH_NOTIFICATIONS,
                    R.string.settings_menu_push_notifications,
                    onClick = { onMenuItemClicked(SettingsMenuId.PUSH_NOTIFICATIONS) }))
            }

            if (remoteConfig.getBoolean(
                    key = "app.barcodescannerfeature.is-enabled",
                    defaultValue = false
                )) {
                add(SettingsMenuItemData(
                    SettingsMenuId.BARCODE_SCANNER,
                    R.string.settings_menu_barcode_scanner,
                    onClick = { onMenuItemClicked(SettingsMenuId.BARCODE_SCANNER) }))
            }

            add(SettingsMenuItemData(
                SettingsMenuId.TERMS_CONDITIONS,
                R.string.settings_menu_terms_conditions,
                onClick = { onMenuItemClicked(SettingsMenuId.TERMS_CONDITIONS) }))
            add(SettingsMenuItemData(
                SettingsMenuId.COOKIES_PRIVACY_POLICY,
                R.string.settings_menu_cookies_privacy_policy,
                onClick = { onMenuItemClicked(SettingsMenuId.COOKIES_PRIVACY_POLICY) }))
            add(SettingsMenuItemData(
                SettingsMenuId.SETTINGS,
                R.string.settings_menu_settings,
                onClick = { onMenuItemClicked(SettingsMenuId.SETTINGS) }))

            add(SettingsMenuItemData(
                SettingsMenuId.HELP,
                R.string.settings_menu_help,
                onClick = { onMenuItemClicked(SettingsMenuId.HELP) }))

            // Shown only when opted out. Its onClick is empty, so tapping it does nothing here.
            if (consentStatus.isOptedOut()) {
                add(SettingsMenuItemData(
                    SettingsMenuId.CONSENT,
                    R.string.manually_manage_cookies_message,
                    onClick = {}))
            }

            if (remoteConfig.getBoolean(
                    key = "app.returnsinformation.is-enabled",
                    defaultValue = false
                )) {
                add(SettingsMenuItemData(
                    SettingsMenuId.RETURNS_INFORMATION,
                    R.string.settings_menu_returns_information,
                    onClick = { onMenuItemClicked(SettingsMenuId.RETURNS_INFORMATION) }))
            }

            // Exactly one of the rate row and the version row is added, and it is always the last
            // row.
            if (remoteConfig.getBoolean(
                    key = "app.ratefromsettings.is-enabled",
                    defaultValue = false
                )) {
                add(
                    SettingsMenuItemData(
                        SettingsMenuId.RATE_APP,
                        R.string.settings_menu_rate_app,
                        " - v$formattedVersion",
                        { onMenuItemClicked(SettingsMenuId.RATE_APP) })
                )
            } else {
                add(
                    SettingsMenuItemData(
                        SettingsMenuId.VERSION_NUMBER,
                        null,
                        "Version $formattedVersion",
                        {})
                )
            }
        }
    }
}
