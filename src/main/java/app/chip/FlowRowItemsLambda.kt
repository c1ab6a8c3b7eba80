/*
 * Builds FlowRow content that calls itemContent once for each item, in list order.
 */
package app.chip

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

fun flowRowItems(
    items: List<Any?>,
    itemContent: @Composable (Any?) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    for (element in items) {
        itemContent(element)
    }
}
