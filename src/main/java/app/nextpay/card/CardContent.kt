/*
 * Draws the card panel: the logo, a divider under it, then a centred column with the card number,
 * the available credit and the card details, 24 dp apart. A null card is passed on as a null card
 * or null fields, so the child composables must handle a missing card.
 */
package app.nextpay.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.payment.card.Card
import app.pin.state.PinFlow
import app.theme.ThemeUtils
import app.util2.LocaleDataProvider
import uk.co.welnevio.android.R

@Composable
public fun ColumnScope.CardContent(
    card: Card?,
    viewState: PinFlow,
    resources: LocaleDataProvider,
) {
    val logo = painterResource(R.drawable.payment_next_pay_v2_contained)
    val logoDescription = stringResource(R.string.nextpay_logo_content_description)
    val screenPadding = 16.dp
    // Color.Unspecified switches off the icon tint, so the logo keeps the drawable's own colours;
    // the test tag lets UI tests find it.
    Icon(
        painter = logo,
        contentDescription = logoDescription,
        modifier = Modifier.padding(screenPadding).testTag("NEXT_PAY_CARD_LOGO"),
        tint = Color.Unspecified,
    )
    // The divider is inset 16 dp on each side to line up with the logo, and leaves a 24 dp gap
    // above the column.
    HorizontalDivider(
        modifier = Modifier.padding(start = screenPadding, end = screenPadding, bottom = 24.dp),
        color = ThemeUtils.LocalPalette.current.divider,
    )
    // No top padding here, because the divider's 24 dp bottom padding already gives the gap.
    Column(
        modifier = Modifier.padding(start = screenPadding, end = screenPadding, bottom = screenPadding),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is null when the card is null.
        CardNumber(card?.cardNumber)
        // The available credit is not shown while the sign-in contingency applies.
        if (viewState !is PinFlow.PinPrompt.SignIn.SignInPrompt.Contingency) {
            CardAvailableCredit(card?.availableCredit, resources)
        }
        // The whole card, possibly null, goes to the details section.
        CardDetails(card)
    }
}
