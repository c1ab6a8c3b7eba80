package app.launchdarkly.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * Content for the Done button, shared through ComposableSingletons2.lambda4.
 */
class DoneButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        Text(
            text = "Done", style = MaterialTheme.typography.m
        )
    }
}
