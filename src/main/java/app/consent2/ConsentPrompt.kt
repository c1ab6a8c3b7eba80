package app.consent2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/** Where a feature needs cookies that are turned off: says so, and [onClick] lets the cookies be managed. */
@Composable
fun showConsentScreen(modifier: Modifier, onClick: () -> Unit) {
    Column(modifier.testTag("CONSENT_REQUIRED")) {
        StyledText(stringResource(R.string.feature_unavailable_message), LocalAppTypography.current.body)
        TextButton(onClick = onClick) {
            StyledText(stringResource(R.string.manually_manage_cookies_message), LocalAppTypography.current.body)
        }
    }
}
