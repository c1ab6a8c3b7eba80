package app.window

/**
 * Listeners are given a MultiWindowModeInfo; remove with the same listener object that was added.
 */
interface MultiWindowModeProvider {

    /**
     * Registers a listener for multi-window mode changes.
     * @param listener the listener receiving the current [MultiWindowModeInfo].
     */
    fun addOnMultiWindowModeChangedListener(listener: androidx.core.util.Consumer<MultiWindowModeInfo>)

    /**
     * Removes a listener that was previously added via [addOnMultiWindowModeChangedListener].
     * @param listener the listener being removed.
     */
    fun removeOnMultiWindowModeChangedListener(listener: androidx.core.util.Consumer<MultiWindowModeInfo>)
}
