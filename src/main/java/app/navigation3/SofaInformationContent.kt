package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pdp.sofa.showSofaScreen
import navigation3.Screen

/**
 * Renders a sofa page's information (delivery, terms, product details) for one
 * SofaInformationScreen entry, from the sofa page's view model of the entry's instance scope.
 */
internal class SofaInformationContent(
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(screen: Screen.SofaInformationScreen) {
    // Dividers between the sections when the entry asks for them; the item number heads the first
    // section when the entry shows it.
    showSofaScreen(modifier, screen.instanceScopeId, paddingValues, screen.showDivider, screen.showItemNumber)
  }
}
