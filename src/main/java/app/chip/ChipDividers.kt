/*
 * Shows an indeterminate circular progress indicator whose colour defaults to the theme's loading
 * indicator colour and whose other defaults come from ProgressIndicatorDefaults. The file and
 * function JVM names are fixed for callers from Java.
 */
@file:JvmName("ChipDividers")

package app.chip

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

@Composable
@JvmName("ChipDivider")
internal fun ChipDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalThemeColors.current.loadingIndicatorColor,
    thickness: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = thickness,
        trackColor = trackColor,
        strokeCap = strokeCap
    )
}
