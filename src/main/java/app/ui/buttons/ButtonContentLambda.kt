package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ButtonContentLambda(
    val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Recomposition skips this when the scope is unchanged, as for any composable.
        scope.content()
    }
}
