/*
 * A composable callable object that takes a no-argument lambda; its body emits no UI.
 */
package app.chip

import androidx.compose.runtime.Composable

class ContentSlotRenderer() {
    @Composable
    operator fun invoke(
        it: () -> Unit
    ) {
    }
}
