package pdp.sofa.ui

import androidx.compose.runtime.Composable
import app.ui.components2.BackHandledScaffold
import f4.d1_2

/**
 * Shows the SOFA banner content when it is visible.
 */
class SofaBannerContent(
    private val title: String,
    private val visible: Boolean,
) : @Composable (d1_2, d1_2) -> Unit {
    @Composable
    override fun invoke(backgroundColor: d1_2, contentColor: d1_2) {
        // When visible is false nothing is composed, so neither the scaffold nor its title
        // appears.
        if (visible) {
            BackHandledScaffold(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                title = title,
            )
        }
    }
}
