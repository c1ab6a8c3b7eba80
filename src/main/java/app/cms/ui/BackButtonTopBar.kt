/*
 * Shows a close action button for a top app bar, with the content description "Close", the block
 * ProductItemDefaults.getHorizontalPadding, and the stored onClose callback.
 */
package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// BackButtonTopBar.kt — top bar close button
internal class BackButtonTopBar(private val onClose: () -> Unit) : @Composable TopAppBarScope.() -> Unit {
    @Composable
    override fun invoke(scope: TopAppBarScope) {
        ActionButton(
            modifier = ContentDescriptionFactory.withDescription("Close", Modifier),
            block = ProductItemDefaults.getHorizontalPadding,
            onClose = onClose,
        )
    }
}
