/*
 * Renders the barcode-scanner icon as a clickable card that forwards taps to onClick and reports
 * to onDone once it is composed.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.buttons.ClickableCard
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.welnevio.android.R

class BarcodeVisibilityContent(
    private val onClick: () -> Unit,
    private val onDone: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The test tag lets UI tests find the icon; the visibility scope passed to invoke is not
        // used here.
        ClickableCard(
            onClick = onClick,
            modifier = Modifier.testTag("BARCODE_SCANNER_ICON"),
            content = {
                Icon(painterResource(R.drawable.barcode_m_default), stringResource(R.string.barcode_scanner_launch_scanner_btn_content_description))
            }
        )
        // onDone runs once each time the icon is shown, not on every composition.
        LaunchedEffect(Unit) { onDone() }
    }
}
