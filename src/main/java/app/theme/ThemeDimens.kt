package app.theme

import androidx.compose.ui.unit.dp

/**
 * Corner radii of the brand's controls, each measured by its caller against a 44dp height: zero
 * gives square corners, half the height a pill.
 */
object ThemeDimens {
    val buttonCornerRadius = 0.dp

    /**
     * The text field's corner radius.
     */
    val cornerRadius = buttonCornerRadius

    /**
     * The number stepper's corner radius.
     */
    val ButtonSize = buttonCornerRadius
}
