package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.design.DesignSystem
import app.pin.state.PinState
import navigation3.NavigationManager
import navigation3.Screen
import nextpay.NextPayScreen
import nextpay.pin.NextPayPinScreen

/**
 * A NextPay entry: a PIN flow state asks for the PIN first, and a PIN entered or set up opens the
 * card; a changed PIN closes the screen, as does the card's close button. Other states (the card,
 * unavailable) open the card at once.
 */
internal class NextPayContent(
  private val navController: NavigationManager,
) {
  @Composable
  operator fun invoke(screen: Screen.NextPay) {
    var state by remember(screen) { mutableStateOf(screen.screenType) }
    val onDismiss: () -> Unit = { navController.popScreen() }
    if (state is PinState.PinFlow) {
      NextPayPinScreen(
        onResult = { step -> if (step == PinState.PinFlow.PinStep.PinChange) onDismiss() else state = PinState.Card },
        onBack = onDismiss,
      )
    } else {
      NextPayScreen(Modifier, DesignSystem.Sheet.Content.NextPay(1f), onDismiss)
    }
  }
}
