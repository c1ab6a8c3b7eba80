package pricefilter

import androidx.compose.runtime.MutableState

// Stores the new value in [state] and then forwards it to [onValueChange].
class StateUpdatingCallback<T : Any>(
    private val onValueChange: (T) -> Unit,
    private val state: MutableState<T>
) : Function1<T, Unit> {
    /**
     * The state is written before forwarding, so the listener already sees the new value when it
     * reads the state.
     */
    override fun invoke(newValue: T) {
        state.value = newValue
        onValueChange(newValue)
    }
}
