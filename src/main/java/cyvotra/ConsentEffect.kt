package cyvotra

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Reports the device orientation to [onOrientationChange] each time it changes, so that the
 * consent prompt can be shown in landscape.
 */
@Composable
fun ConsentEffect(onOrientationChange: (isLandscape: Boolean) -> Unit) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    LaunchedEffect(isLandscape) {
        onOrientationChange(isLandscape)
    }
}
