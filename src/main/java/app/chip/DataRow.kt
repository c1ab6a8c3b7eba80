/*
 * Lays out a list of items in rows that wrap, drawing each one through the caller's composable
 * with fixed gaps between items and between rows.
 */
package app.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun drawDataRow(
    data: List<Any?>,
    horizontalSpacing: Float,
    verticalSpacing: Float,
    modifier: Modifier = Modifier,
    content: @Composable (Any?) -> Unit
) {

    FlowRow(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing.dp)
    ) {
        // The spacings arrive as plain floats and are read as dp; items are drawn in list order,
        // and an empty list gives an empty flow row.
        data.forEach {item ->
            content(item)
        }
    }

}
