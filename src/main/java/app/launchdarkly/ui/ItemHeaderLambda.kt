/*
 * Draws a lazy-list item that is only a 1 dp horizontal divider in the color scheme's B color;
 * ComposableSingletons.lambda1 wraps it, and the item scope and flags are unused.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemHeaderLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.B
        )
    }
}
