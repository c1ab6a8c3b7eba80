package app.window

/**
 * Listeners are given a PictureInPictureModeInfo; remove with the same listener object that was
 * added.
 */
interface PictureInPictureModeProvider {

    /**
     * Registers a listener for picture-in-picture mode changes.
     * @param listener the listener receiving the current [PictureInPictureModeInfo].
     */
    fun addOnPictureInPictureModeChangedListener(listener: androidx.core.util.Consumer<PictureInPictureModeInfo>)

    /**
     * Removes a listener that was previously added via [addOnPictureInPictureModeChangedListener].
     * @param listener the listener being removed.
     */
    fun removeOnPictureInPictureModeChangedListener(listener: androidx.core.util.Consumer<PictureInPictureModeInfo>)
}
