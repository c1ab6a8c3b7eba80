package app.barcode2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.welnevio.android.R

/**
 * Clear icon for AnimatedVisibility content. The visibility scope is ignored, and a tap only calls
 * onClearClick.
 */
internal class AnimatedClearIconContent(
    private val onClearClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        ClickableIcon(
            modifier = Modifier.size(24.dp),
            onClick = onClearClick,
            icon = R.drawable.clear_m_default,
            contentDescription = R.string.clear_search_content_desc
        )
    }
}
