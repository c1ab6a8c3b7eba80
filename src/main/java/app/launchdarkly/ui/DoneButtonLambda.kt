package app.launchdarkly.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Content for the Done button, shared through ComposableSingletons2.lambda4.
 */
class DoneButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    // A non-composable override cannot call composables, so the text is a composable lambda run
    // with the composer and changed flags that invoke receives.
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) = (@Composable {
        Text(
            text = "Done", style = MaterialTheme.typography.labelLarge
        )
    } as (Composer, Int) -> Unit)(p2, p3)
}
