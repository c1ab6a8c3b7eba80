package color.picker

import pricing.local.Color

// Forwards a selected color to onColorSelected.
internal class ColorSelectionForwarder(
    private val onColorSelected: (Color) -> Unit,
) : (Color) -> Unit {
    /**
     * Implementing the function type lets this be passed wherever a (Color) -> Unit is expected.
     */
    override fun invoke(color: Color) = onColorSelected(color)
}
