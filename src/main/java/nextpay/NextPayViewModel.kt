/*
 * Holds the PIN flow's UI state for its screens: _uiState starts in PinFlow.Loading and is exposed
 * read-only through uiState, while the onPinSuccess extension writes it directly.
 */
package nextpay

import androidx.lifecycle.ViewModel
import app.consent.ConsentManager
import app.pin.state.NextPayServiceApi
import app.playback.Player
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import locale.LocaleDataProvider
import navigation.Navigator
import navigation3.NavigationManager
import navigation3.ServiceLocator

class NextPayViewModel(
    val useCase: NextPayServiceApi,
    val pinSessionState: Lazy<NavigationManager?>,
    val pinValidator: ServiceLocator,
    val analytics: Player,
    val navigator: Navigator,
    val resourceProvider: LocaleDataProvider,
    val settingsProvider: ConsentManager
) : ViewModel() {

    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Left public so that the onPinSuccess extension, which lives in another file, can assign it.
     */
    val _uiState = MutableStateFlow<app.pin.state.PinState>(app.pin.state.PinState.PinFlow.Loading)

    val uiState: StateFlow<app.pin.state.PinState> = _uiState.asStateFlow()

    /**
     * Taken from useCase.getHasPin() once, when the view model is constructed.
     */
    val showLoading: StateFlow<Boolean> = useCase.getHasPin()




}
