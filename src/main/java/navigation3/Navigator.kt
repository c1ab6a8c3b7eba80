package navigation3

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The host NavigationManager tells of each navigation. state holds a title that overrides the
 * current screen's own (null: the screen's title); a navigation clears it.
 */
class Navigator {
    val state = MutableStateFlow<String?>(null)

    fun notifyNavigate() {
        state.value = null
    }
}
