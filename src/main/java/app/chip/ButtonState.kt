/*
 * Closed set of button states pairing selection with being enabled or disabled.
 */
package app.chip

sealed class ButtonState {
    data object Enabled : ButtonState()
    data object Disabled : ButtonState()
    data object Selected : ButtonState()
    data object SelectedDisabled : ButtonState()
}
