/*
 * Returns one of two results from a call operator, picked by the index fixed at construction:
 * either the city/town label composable or a new FcmTokenProvider.
 */
package app.giftcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.design.text.AppText
import app.onboarding.fcm.FcmTokenProvider
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

// Case 0 renders the city/town label; any other case creates a new FcmTokenProvider.
class ComposableFactory(val caseIndex: Int) {
  /**
   * Neither receiver nor argument is read, and case 0 yields Unit because the label composable
   * returns nothing.
   */
  @Composable operator fun invoke(receiver: Any?, argument: Any?): Any? = when (caseIndex) {
    0 -> Composable_CityTown()
    else -> FcmTokenProvider()
  }

  @Composable
  private fun Composable_CityTown() {
    AppText(
      stringResource(R.string.gift_card_recipient_citytown_lbl),
      LocalAppTypography.current.label,
    )
  }
}
