/*
 * Wraps either a ready composable or the main activity as one composable lambda, chosen by the
 * kind number given at construction. The target must match the kind, or the cast inside invoke
 * throws ClassCastException.
 */
package app.chip

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.activity.LocalActivityOwner
import app.activity.LocalHostActivity
import app.layout.LocalWindowSizeClass
import app.main.MainContent
import uk.co.welnevio.android.MainActivity

internal class ChipContentLambda(
    private val target: Any,
    private val kind: Int
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun invoke() {
        when (kind) {
            // Kind 0 wraps a plain composable; any other kind builds the activity's root content.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val content = target as @Composable () -> Unit
                content()
            }
            else -> {
                val activity = target as MainActivity
                // The window size class is computed from the activity each time this branch
                // composes. It is then provided, with the activity under two locals, to everything
                // MainContent composes.
                val windowSizeClass = calculateWindowSizeClass(activity)
                CompositionLocalProvider(
                    LocalWindowSizeClass provides windowSizeClass,
                    LocalHostActivity provides activity,
                    LocalActivityOwner provides activity
                ) {
                    MainContent(activity)
                }
            }
        }
    }
}
