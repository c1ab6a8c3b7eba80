package app.product

import androidx.compose.runtime.MutableState

/**
 * Handles item number operations.
 * 
 * Forwards the item number to the callback.
 * 
 * @property onItemNumber Item number handler callback
 */
class ItemNumberHandler(
    private val onItemNumber: (String) -> Unit
) : (String) -> Unit {
    /**
     * Passes the value on exactly as received, including an empty string.
     */
    override fun invoke(itemNumber: String) {
        onItemNumber(itemNumber)
    }
}

/**
 * Sets the sort state flag to true whenever an event arrives.
 *
 * @property sort Sort state flag
 */
class SortFlagSetter<T : Any>(
    private val sort: MutableState<Boolean>
) : (T) -> Unit {
    /**
     * The event value is ignored; only its arrival counts, and repeated events leave the flag
     * true.
     */
    override fun invoke(event: T) {
        sort.value = true
    }
}
