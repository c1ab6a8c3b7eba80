/*
 * Shows a close icon in a top app bar using the shared close-icon content and the
 * TopBarModifiers.action modifier labelled "Close".
 */
package app.cms.ui

import androidx.compose.runtime.Composable

// CloseButtonTopBar.kt — top bar close action
internal class CloseButtonTopBar(private val onClose: () -> Unit) : @Composable TopAppBarScope.() -> Unit {
    @Composable
    override fun invoke(scope: TopAppBarScope) {
        // A tap on the icon calls the onClose given to the constructor.
        CloseIcons.icon(
            onClick = onClose,
            modifier = ContentDescriptionFactory.withDescription("Close", TopBarModifiers.action),
            content = CloseButtonTopBarSingletons.closeIcon,
        )
    }
}
