package app.pdp.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.text.StyledText
import app.theme.ThemeUtils
import uk.co.welnevio.android.R

/**
 * Label content for the expand button. The read-less text is shown when expanded is true,
 * otherwise read-more.
 */
internal class ReadMoreButton(val expanded: Boolean) {
    @Composable
    operator fun invoke() {
        // Remembered empty semantics block that hides the label from accessibility
        val modifier = Modifier.clearAndSetSemantics {}
        // Each state passes its own string id, so the two labels never share a key.
        val id = if (expanded) R.string.read_less_btn else R.string.read_more_btn
        StyledText(stringResource(id), ThemeUtils.LocalSpacing.current.buttonText, modifier)
    }
}
