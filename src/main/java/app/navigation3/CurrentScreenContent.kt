/*
 * Draws a top-level screen by passing the caller's modifier joined with fillMaxSize to u3_2.a,
 * with TopLevelScreenBody as the content lambda.
 */
package app.navigation3

import navigation3.Screen
import app.chip.u3_2
import androidx.compose.foundation.layout.fillMaxSize

class CurrentScreenContent(
    val modifier: androidx.compose.ui.Modifier,
    val paddingValues: androidx.compose.foundation.layout.PaddingValues,
) : Function3<Screen.TopLevel, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        currentScreen: Screen.TopLevel,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The title is taken from the screen here and passed to the body as a separate argument,
        // next to the screen and the stored padding.
        val title = currentScreen.title
        val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
        // The body is wrapped with rememberComposableLambda under a fixed key that differs from
        // the other screen wrappers' keys.
        u3_2.a(
            modifier.q(fillMaxSize),
            null,
            0L,
            0L,
            null,
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-898880918, TopLevelScreenBody(currentScreen, paddingValues, title), composer),
            composer,
            12582912,
            126,
        )
    }
}
