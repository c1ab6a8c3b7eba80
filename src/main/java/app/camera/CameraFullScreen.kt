package app.camera

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The scanner's camera takes the whole height in landscape, where 90% of it leaves little preview. */
@Composable
fun rememberIsCameraFullScreen(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
