/*
 * Provides the Done label as a RowScope lambda so it can serve as button content.
 * ComposableSingletons3.doneButtonText exposes it.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val doneButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Done",
        style = MaterialTheme.typography.labelLarge
    )
}
