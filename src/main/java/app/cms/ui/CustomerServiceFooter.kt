/*
 * Shows a centred footer line naming the customer service number in the app's footer style and
 * colour; tapping it starts a dial action for that number.
 */
package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.testTag
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

// CustomerServiceFooter.kt — tappable customer service text
@Composable
fun showFooter(customerServiceNumber: String) {
    val context = LocalContext.current

    val phoneNumber = customerServiceNumber
    // Inserts the raw number into the customer_service_text string resource, so the shown text and
    // the dialled number always match.
    val customerServiceText = stringResource(
        R.string.customer_service_text,
        phoneNumber
    )

    // The test tag lets UI tests find this footer without depending on the localized text.
    StyledText(
        text = customerServiceText,
        style = LocalAppTypography.current.footer,
        modifier = Modifier.testTag("footer-customer-service")
            .clickable {
                // DialIntentAction is built with the composition's context and invoked right away,
                // once per click.
                DialIntentAction(context, phoneNumber)()
            },
        color = LocalAppColors.current.footerText,
        textAlign = TextAlign.Center,
    )
}
