/*
 * Keeps composable lambdas as fixed values in one object so each is created once; collapseIcon and
 * doneButtonText reuse lambdas defined elsewhere in this package.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons3 {
    val placeholder: @Composable () -> Unit = { FileChooserHandler() }

    val personaLoggingEffect: @Composable () -> Unit = { PersonaLoggingEffect() }

    val iconContent: @Composable () -> Unit = { IconContent() }

    val collapseIcon: @Composable () -> Unit = collapseIconContent

    val doneButtonText: @Composable RowScope.() -> Unit = doneButtonContent
}
