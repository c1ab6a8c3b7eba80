/*
 * Exposes a mutable nullable Boolean for one feature-flag key. While viewModelScope lives, it
 * eagerly watches that key in the flag source, so each update event resets the value to null.
 */
package debugconsole

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import remoteconfig.FeatureFlagEvent
import remoteconfig.FeatureFlagSource

class DebugConsoleRemoteConfigEditViewModel(
	repository: FeatureFlagSource,
	key: String,
) : ViewModel() {

	/**
	 * Starts as null; this class itself only ever writes null back.
	 */
	val state = MutableStateFlow<Boolean?>(null)

	init {
		// Clears the state on every update of the observed entry.
		repository
			.observe(key)
			.filterIsInstance<FeatureFlagEvent.FeatureFlagUpdate>()
			.onEach {
				state.value = null
			}
			.stateIn(viewModelScope, SharingStarted.Eagerly, null)
	}
}
