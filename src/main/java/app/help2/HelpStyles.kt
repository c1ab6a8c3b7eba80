package app.help2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.welnevio.android.R

/**
 * Each style is created once, when the object is first accessed.
 */
object HelpStyles {

    /** Title of the help screen's top app bar. */
    val topBarStyle: @Composable () -> Unit = { Text(stringResource(R.string.help_title)) }

    /** Content of the help screen's dismiss button. */
    val bodyStyle: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.cross_m_default), stringResource(R.string.close_dropdown), tint = Color.Unspecified)
    }
}
