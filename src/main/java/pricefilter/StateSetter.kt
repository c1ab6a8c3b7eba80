package pricefilter

import androidx.compose.runtime.MutableState

// Stores the new value in [state].
class StateSetter<T : Any>(
    private val state: MutableState<T>
) : Function1<T, Unit> {
    override fun invoke(newValue: T) {
        // Overwrites any previous value; nothing else is notified.
        state.value = newValue
    }
}
