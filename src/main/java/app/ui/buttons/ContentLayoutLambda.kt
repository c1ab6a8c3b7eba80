/*
 * Holds optional composable content and, when invoked, draws it inside a Box padded 24dp
 * horizontally and aligned top-start. Null content emits nothing.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ContentLayoutLambda(
    val content: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke() {
        if (content != null) {
            Box(
                modifier = Modifier.padding(horizontal = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}
