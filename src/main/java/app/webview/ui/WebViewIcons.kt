package app.webview.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.welnevio.android.R

/** The web screens' close button. */
internal val closeButtonIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.cross_m_default), stringResource(R.string.close_dropdown), tint = Color.Unspecified)
}

/** The web screens' retry button, shown when a page failed to load. */
internal val retryIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Refresh, stringResource(R.string.try_again_text))
}
