package app.navigation3

import androidx.compose.runtime.Composable
import app.help2.HelpScreen
import navigation3.Screen

/** The help centre at the screen's url (the view model's default help url when it has none). */
@Composable
internal fun HelpContent(screen: Screen.Help) {
  HelpScreen.showHelpPage(helpUrl = screen.url)
}
