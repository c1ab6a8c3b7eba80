/*
 * Stacks header, body and an optional footer, in that order, inside SheetLayout; a null footer is
 * skipped.
 */
package app.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentScaffold(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    footer: (@Composable () -> Unit)?
) {
    SheetLayout(
        modifier = modifier,
    ) {
        header()
        body()
        footer?.invoke()
    }
}
