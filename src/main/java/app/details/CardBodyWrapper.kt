/*
 * Wraps a successful request-details state as a column-scoped composable lambda that draws its
 * request summary.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

class CardBodyWrapper(
    val content: NetworkRequestDetailsUiState.Success,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        RequestSummary(content = content)
    }
}
