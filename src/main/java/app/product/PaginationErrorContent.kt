package app.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.welnevio.android.R

/**
 * Provides error content for pagination failures.
 * 
 * Displays a retry button for failed pagination requests.
 * 
 * @param retryAction Action to perform when retry button is clicked
 */
@Composable
fun LazyItemScope.PaginationErrorContent(retryAction: () -> Unit) {
    // Full width with centred content keeps the retry button in the middle of the row, whatever
    // its text length.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The button calls retryAction as given; nothing is reset here, so the caller decides what
        // retrying does.
        AppTextButton(
            onClick = retryAction,
            btnText = stringResource(id = R.string.retry_cta_text),
        )
    }
}
