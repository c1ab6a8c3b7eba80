/*
 * Wraps a stored composable lambda as sheet column content: it ignores the column scope and places
 * the lambda inside a box padded clear of the navigation bars.
 */
package app.chip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

class ModalSheetBody(private val content: ComposableLambda) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Box(Modifier.navigationBarsPadding()) {
            content(currentComposer, 0)
        }
    }
}
