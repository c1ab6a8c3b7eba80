/*
 * Holds one department's brand screen state in a StateFlow, loading it at construction and again
 * whenever a department is chosen. Each load cancels the previous one, resets the state to Idle,
 * then publishes Error or Success. Banners are kept only when a feature flag is on. Letter taps
 * rewrite the Success data to select and scroll to a letter, and are ignored while no Success is
 * shown.
 */
package app.jalvolor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brands2.BrandsTracker
import app.evvoro.api.FeatureFlags
import app.route.UrlRouter
import jalvolor.ScreenState
import brands.repository.IBrandsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import navigation3.Navigator

class JalvoLorViewModel(
    val brandsUseCase: IBrandsRepository,
    val appStoreImpl: Navigator,
    val brandSelector: UrlRouter,
    val featureFlags: FeatureFlags,
    val brandsTracker: BrandsTracker,
    departmentName: String,
) : ViewModel() {
    private val _brands = MutableStateFlow<ScreenState>(ScreenState.Idle)
    val brands: StateFlow<ScreenState> = _brands
    /**
     * The running load, kept so that a newer load can cancel it.
     */
    private var loadJob: Job? = null

    init {
        loadBrands(departmentName)
    }

    fun loadBrands(departmentName: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _brands.value = ScreenState.Idle

            val result = brandsUseCase.getBrandsForDepartment(departmentName)
            // Keeps a cancelled load from overwriting state from a newer load once the suspending
            // fetch returns.
            ensureActive()
            _brands.value = if (result.isFailure) {
                ScreenState.Error(departmentName)
            } else {
                val brandUiState = result.getOrThrow()
                // With the flag off or unset (default false), currentBanners becomes an empty
                // list.
                val forBanners = brandUiState.copy(currentBanners = if (featureFlags.getBoolean("app.azbrandbanners.is-enabled", false)) brandUiState.currentBanners else emptyList())
                ScreenState.Success(forBanners)
            }

        }
    }

    /** The brands state that the screen's selection handlers update. */
    val mutableBrands: MutableStateFlow<ScreenState> get() = _brands

    /** A tapped letter is tracked and becomes the selected letter the list scrolls to. */
    fun onAlphabetSelected(letter: String) {
        brandsTracker.trackAlphabet(letter)
        val current = _brands.value as? ScreenState.Success ?: return
        // Incrementing scrollTrigger, for example from 3 to 4, makes a repeated tap on the same
        // letter still emit a changed state.
        _brands.value = ScreenState.Success(
            current.data.copy(selectedLetter = letter, scrollToChar = letter, scrollTrigger = current.data.scrollTrigger + 1)
        )
    }

    /** A chosen department is tracked and its brands are loaded. */
    fun onDepartmentSelected(department: String) {
        brandsTracker.trackDepartment(department)
        loadBrands(department)
    }
}
