/*
 * Draws an overlay screen by passing the caller's modifier joined with fillMaxSize to u3_2.a, with
 * OverlayScreenBody as the content lambda.
 */
package app.navigation3

import navigation3.Screen
import app.chip.u3_2
import androidx.compose.foundation.layout.fillMaxSize

class OverlayScreenContent(
    val modifier: androidx.compose.ui.Modifier,
    val paddingValues: androidx.compose.foundation.layout.PaddingValues,
) : Function3<Screen.Overlay, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        currentScreen: Screen.Overlay,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
        // The content lambda is built from the overlay screen and the stored padding, and is
        // wrapped with rememberComposableLambda under its own fixed key.
        u3_2.a(
            modifier.q(fillMaxSize),
            null,
            0L,
            0L,
            null,
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(883198545, OverlayScreenBody(currentScreen, paddingValues), composer),
            composer,
            12582912,
            126,
        )
    }
}
