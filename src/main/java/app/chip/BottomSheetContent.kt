/*
 * Provides the given configuration and sheet theme as composition locals, then runs the content
 * with the dismiss callback as its only argument, so the content and anything it calls read those
 * values.
 */
package app.chip

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun BottomSheetContent(
    configuration: Configuration,
    theme: BottomSheetTheme,
    content: @Composable (() -> Unit) -> Unit,
    onDismissSheet: () -> Unit
) = CompositionLocalProvider(
    LocalConfiguration provides configuration,
    LocalBottomSheetTheme provides theme
) {
    content(onDismissSheet)
}
