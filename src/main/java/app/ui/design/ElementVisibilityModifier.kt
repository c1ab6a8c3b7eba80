/*
 * Passes the current value of a remembered derived state to onVisible after the first composition
 * and again each time it changes. It attaches a node built from that same state to the modifier.
 */
package app.ui.design

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import h2.l2_2
import w4.k1_2

fun Modifier.isElementVisible(
    onVisible: (isVisible: Boolean) -> Unit
): Modifier = composed {

    val isVisible = remember { androidx.compose.runtime.derivedStateOf(l60.q_2(1)) }

    // Keying the effect on the value means the callback runs again only when the value changes.
    LaunchedEffect(isVisible.value.value) {
        onVisible(isVisible.value.value)
    }

    k1_2.a(
        this,
        remember { l2_2(isVisible, 1) }
    )
}
