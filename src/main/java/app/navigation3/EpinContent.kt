package app.navigation3

import androidx.compose.runtime.Composable
import app.epin3.EpinScreen
import navigation3.Screen

/** The promo code / e-PIN entry's screen. */
@Composable
internal fun EpinContent(screen: Screen.Epin) {
  EpinScreen()
}
