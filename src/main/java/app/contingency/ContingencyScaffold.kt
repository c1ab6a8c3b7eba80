/*
 * Wraps content in a Material 3 Scaffold with an empty top bar. The caller's modifier goes to
 * ContingencyScaffoldContent along with the scaffold's inner padding, not to the Scaffold itself.
 */
package app.contingency

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContingencyScaffold(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Scaffold(
        topBar = {},
        content = { paddingValues ->
            ContingencyScaffoldContent(
                paddingValues = paddingValues,
                modifier = modifier,
                content = content,
            )
        },
    )
}
