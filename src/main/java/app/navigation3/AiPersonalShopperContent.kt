package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cyvotra.ChainedConsentAction
import app.cyvotra.ConsentActionRunner
import app.cyvotra.PersonalShopperScreen
import app.cyvotra.PersonalShopperViewModel
import navigation3.Screen
import org.koin.compose.viewmodel.koinViewModel

/**
 * The AI personal shopper entry: on entry it records the screen it was opened from and reports
 * the view; its close button goes back, then reports the click against that screen.
 */
@Composable
internal fun ScreenContent(
  modifier: Modifier,
  previousScreen: String,
  onBackPressed: () -> Unit,
  viewModel: PersonalShopperViewModel = koinViewModel(),
) {
  val onShown = remember(viewModel, previousScreen) { ConsentActionRunner(0, viewModel, previousScreen) }
  val onClose = remember(viewModel, previousScreen, onBackPressed) { ChainedConsentAction(onBackPressed, viewModel, previousScreen) }
  PersonalShopperScreen(
    Screen.AiPersonalShopper.title,
    modifier,
    viewModel.chatClient,
    { onShown() },
    { onClose() },
  )
}
