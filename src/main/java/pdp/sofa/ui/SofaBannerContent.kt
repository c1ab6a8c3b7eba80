/*
 * Composes a back-handled scaffold with the given title and colours, or nothing at all when
 * hidden.
 */
package pdp.sofa.ui

import androidx.compose.runtime.Composable
import app.ui.components2.BackHandledScaffold
import androidx.compose.ui.graphics.Color

/**
 * Shows the SOFA banner content when it is visible.
 */
class SofaBannerContent(
    private val title: String,
    private val visible: Boolean,
) : @Composable (Color, Color) -> Unit {
    @Composable
    override fun invoke(backgroundColor: Color, contentColor: Color) {
        // Visibility is fixed when the object is built, so with visible false the call composes
        // nothing, whatever colours are passed.
        if (visible) {
            BackHandledScaffold(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                title = title,
            )
        }
    }
}
