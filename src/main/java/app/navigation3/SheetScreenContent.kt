/*
 * Draws a sheet screen by passing the caller's modifier joined with fillMaxSize to u3_2.a, with
 * SheetScreenBody as the content lambda.
 */
package app.navigation3

import navigation3.NavigationManager
import navigation3.Screen
import app.chip.u3_2
import sheet.SheetScreenBody
import androidx.compose.foundation.layout.fillMaxSize

class SheetScreenContent(
    val modifier: androidx.compose.ui.Modifier,
    val navigationManager: NavigationManager,
    val paddingValues: androidx.compose.foundation.layout.PaddingValues,
) : Function3<Screen.Sheet, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        screen: Screen.Sheet,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
        // SheetScreenBody gets a constant 2, the stored navigation manager and the stored padding,
        // and is wrapped with rememberComposableLambda under its own fixed key.
        u3_2.a(
            modifier.q(fillMaxSize),
            null,
            0L,
            0L,
            null,
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(818906371, SheetScreenBody(2, navigationManager, paddingValues), composer),
            composer,
            12582912,
            126,
        )
    }
}
