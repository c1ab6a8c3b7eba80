/*
 * Drives a country and language picker. updateState loads and sorts the countries, then restores
 * the selection from the configuration or guesses one from the device locale. Private state flows
 * hold the list, the search text, the configured country, the user's pick and the picked language.
 * A chain of combine steps filters by name, marks the picked rows, adds letter headers and a
 * trailing Selected section, and uiState exposes the result. The handlers change the pick, send
 * tracking headers and, on confirm, save the user's locale.
 */
package countryselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evvoro.api.ContentService
import app.evvoro.api.AppControlService as PageLoader
import app.consent.ConsentManager
import app.countryselection.CountrySelectionTracking
import app.evvoro.api.AppControlService as LocaleSource
import app.models.Country
import app.models.Language
import app.models.UserLocale
import app.pin.state.NextPayServiceApi
import catalog.keys.CatalogKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class CountrySelectorViewModel(
    private val repository: PageLoader,
    private val countryProvider: ContentService,
    private val countrySelectionInfo: CountrySelectionTracking,
    private val config: NextPayServiceApi,
    private val localeSource: LocaleSource,
    private val stateMapper: ConsentManager,
) : ViewModel() {

    /**
     * Full sorted list set by updateState; it stays empty until that runs, so uiState lists no
     * countries before then.
     */
    private val countries = MutableStateFlow<List<Country>>(emptyList())
    private val searchText = MutableStateFlow("")
    /**
     * The configured country; it starts from the config's current value, is cleared at the start
     * of updateState and is restored from the config after the load.
     */
    private val selectedCountry = MutableStateFlow<Country?>(countryProvider.getConfig().countryFlow.value)
    /**
     * The user's current pick (or the locale guess); rows equal to it are marked selected, and
     * onCountrySelected and onSearchConfirmed prefer it over the configured country.
     */
    private val previouslySelectedCountry = MutableStateFlow<Country?>(null)
    /**
     * Picked language; language rows equal to it are marked selected, and it is the language
     * onSearchConfirmed saves.
     */
    private val selectedLanguageState = MutableStateFlow<Language?>(null)
    /**
     * True only after updateState guessed the country from the device locale; uiState passes it on
     * as scrollToSelected.
     */
    private val loading = MutableStateFlow<Boolean>(false)

    /**
     * Runs again whenever the list or the query changes; an empty query keeps every country, since
     * contains with an empty string is true.
     */
    private val _filtered: Flow<List<Country>> =
        countries.combine(searchText) { countries: List<Country>, query: String ->
            countries.filter { country ->
                /**
                 * Filter the Countries list based on the search text
                 * by checking against the country.name
                 */
                country.name.contains(query, ignoreCase = true)
            }
        }
    private val _countryStates: Flow<List<CountryState>> = combine(
        _filtered,
        previouslySelectedCountry,
        selectedLanguageState,
    ) { countries: List<Country>, prevSelected: Country?, langState: Language? ->
        countries.map { country ->
            CountryState(
                country,
                selected = country == prevSelected,
                languages = country.languages.map { language ->
                    LanguageState(
                        language = language,
                        selected = language == langState
                    )
                }
            )
        }
    }
    private val _allCountriesSectioned: Flow<List<CatalogKey>>  = _countryStates.combine(searchText) { countries, text ->
            if(text.isNotBlank()) {
                // While searching, matches are shown as a flat list with no letter headers.
                countries.map { CatalogKey.Item(it) }
            }else{
                // Each group's section header comes before the group's items
                val sectionedList = countries.groupBy {
                    // groupBy keeps first-seen order, so groups follow the sorted list. Names must
                    // be non-empty, because first() throws on an empty string. Example: Austria,
                    // Belgium, Brazil gives Section(A), Item(Austria), Section(B), Item(Belgium),
                    // Item(Brazil).
                    it.country.name.uppercase().first()
                }.flatMap { (key, value) ->
                    listOf(CatalogKey.Section(key.toString())) + value.map { CatalogKey.Item(it) }
                }
                sectionedList
            }
    }
    /**
     * Appends a Selected section for the configured country at the end. Example: configured
     * Austria, picked Belgium: the trailing row shows Austria unselected, while Belgium's row in
     * the list is marked selected.
     */
    private val _allCountriesSectionedWithPreviouslySelected = combine(
        _allCountriesSectioned,
        selectedCountry,
        searchText,
        previouslySelectedCountry,
        selectedLanguageState,
    ) { allCountries, selectedCountry, text, prevSelectedState, locState ->
        // Show country as Selected item if the current selectedCountry
        // and the text is blank
        val selected = if(selectedCountry != null &&
            selectedCountry != Country.empty &&
            text.isBlank()) {
            CountryState(
                selectedCountry,
                selected = selectedCountry == prevSelectedState,
                languages = selectedCountry.languages.map { language ->
                    LanguageState(
                        language = language,
                        selected = language == locState
                    )
                }
            )
        }else {
            null
        }
        val listWithSelectedItem = if(selected != null) {
            // The trailing item is built with the alpha-2 code plus _isSelected, for example
            // AT_isSelected, unlike the plain item for the same country above it.
            allCountries + listOf(CatalogKey.Section("Selected")) + listOf(
                CatalogKey.Item(
                    selected,
                    selected.country.countryCodeAlpha2 + "_isSelected"
                )
            )
        }else {
            allCountries
        }
        listWithSelectedItem
    }

    /**
     * Starts as an empty Success; with WhileSubscribed the upstream runs only while collected, and
     * the last value stays current in between.
     */
    val uiState: StateFlow<ViewState> =
        combine(_allCountriesSectionedWithPreviouslySelected, searchText, loading) { countryList, search, loading ->
            ViewState.Success(searchText = search, mergedList = countryList, scrollToSelected = loading)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ViewState.Success(),
        )

    /**
     * Suspends on the repository call. Every field is reset first, so a refresh never mixes an old
     * pick with the new list.
     */
    suspend fun updateState() {
        previouslySelectedCountry.update { null}
        selectedLanguageState.update{null}
        selectedCountry.update {null}
        loading.update {false}
        val getAllCountries = repository.getCountryData().map { country ->
            Country(
                name = country.name,
                flagImgURL = country.flagImgURL,
                baseURL = country.baseURL,
                channelCode = country.channelCode,
                searchCriteriaBaseURL = country.searchCriteriaBaseURL,
                sizingGuideServiceBaseURL = country.sizingGuideServiceBaseURL,
                countryCodeAlpha2 = country.countryCodeAlpha2,
                region = country.region,
                languages = country.languages.map { language ->
                    Language(
                        isDefault = language.isDefault,
                        isEnabled = language.isEnabled,
                        isRightToLeft = language.isRightToLeft,
                        saleOverlayURL = language.saleOverlayURL,
                        languageTag = language.languageTag,
                        languageCodeAlpha2 = language.languageCodeAlpha2,
                        languageTitle = language.languageTitle,
                        zendeskURL = language.zendeskURL,
                        cmsBaseURL = language.cmsBaseURL,
                        onboarding = language.onboarding
                    )
                }.toMutableList(),
                branchAttributeiPhoneURL = country.branchAttributeiPhoneURL,
                isNativeHelpPage = country.isNativeHelpPage,
                currencyCode = country.currencyCode,
                synorioRecommendationsManagedEndpointID = country.synorioRecommendationsManagedEndpointID,
                oneTrustDomainIdentifierAndroid = country.oneTrustDomainIdentifierAndroid,
                isEnabled = country.isEnabled
            )
        }.toMutableList()
        // The section headers rely on this order, because groupBy keeps groups in first-seen
        // order.
        val sortedCountries = getAllCountries
            .sortedWith(CountryNameComparator())
        countries.value = sortedCountries
        // The configured country and the pick both start from the config, so the configured
        // country shows as selected until the user picks another.
        val currentConfig: Country? = countryProvider.getConfig().countryFlow.value
        selectedCountry.update {currentConfig}
        previouslySelectedCountry.update {currentConfig}
        selectedLanguageState.update {countryProvider.getConfig().languageFlow.value}
        // No configured country: guess from the device locale, matching its country code
        // case-insensitively to countryCodeAlpha2. Example: locale de_AT gives AT, which matches a
        // country coded AT; with no match the pick becomes null.
        if (currentConfig == Country.empty) {
            val usersLocale: Locale = Locale.getDefault()
            previouslySelectedCountry.update {
                countries.value.firstOrNull { country ->
                    country.countryCodeAlpha2.lowercase() ==
                        usersLocale.country.lowercase()
                }
            }

            // The guessed country's first language, not its default one; null when nothing matched
            // or the country has no languages.
            selectedLanguageState.update{previouslySelectedCountry.value?.languages?.firstOrNull()}
            loading.update {true}
        }
    }

    /** The screen's tracking. */
    val analytics: CountrySelectionTracking get() = countrySelectionInfo

    /**
     * Set by the first onScreenDisplayed call, so the load timer is stopped only once per
     * ViewModel.
     */
    private var timerReported = false

    /** Loads the countries again and restores the selection from the configuration. */
    fun refreshCountries() {
        viewModelScope.launch { updateState() }
    }

    fun onSearchQueryChanged(query: String) {
        searchText.update { query }
    }

    /**
     * A row was picked (by its alpha-2 code): it becomes the selection, with its default language
     * (or its first one).
     */
    fun onCountryChanged(countryCode: String) {
        // Exact, case-sensitive code match; an unknown code returns without changing state or
        // sending tracking.
        val country = countries.value.firstOrNull { it.countryCodeAlpha2 == countryCode } ?: return
        previouslySelectedCountry.update { country }
        // Default language first, else the first one; null if the country has no languages, which
        // makes onSearchConfirmed save nothing.
        selectedLanguageState.update { country.languages.firstOrNull { it.isDefault } ?: country.languages.firstOrNull() }
        countrySelectionInfo.sendCountryHeader(country)
    }

    /** A language of the selected country was picked (by its language tag). */
    fun onCountrySelected(languageTag: String) {
        // Falls back to the configured country when nothing was picked; returns when the tag is
        // not among its languages.
        val country = previouslySelectedCountry.value ?: selectedCountry.value
        val language = country?.languages?.firstOrNull { it.languageTag == languageTag } ?: return
        selectedLanguageState.update { language }
        countrySelectionInfo.sendCountrySelectHeader(country, language)
    }

    /**
     * Confirm: the picked country (or else the configured one) and language are saved as the
     * user's locale. The save outlives the screen, which closes at once.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun onSearchConfirmed() {
        val country = previouslySelectedCountry.value ?: selectedCountry.value
        val language = selectedLanguageState.value
        // The timer starts before the null check, so it starts even when confirm saves nothing.
        countrySelectionInfo.startTimer()
        if (country == null || language == null) return
        countrySelectionInfo.sendShopNowHeader(country, language)
        // GlobalScope keeps the save running after the ViewModel is cleared; viewModelScope would
        // cancel it when the screen closes.
        GlobalScope.launch { localeSource.setUserLocale(UserLocale(country.countryCodeAlpha2, language.languageTag)) }
    }

    /** The list is on screen: the country selector's load timer is reported once. */
    fun onScreenDisplayed() {
        if (timerReported) return
        timerReported = true
        countrySelectionInfo.stopTimer()
    }
}
