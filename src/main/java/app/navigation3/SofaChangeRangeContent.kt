package app.navigation3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.pdp.sofa.OptionClickAction
import app.pdp.sofa.OptionContent
import app.pdp.sofa.showProductSection
import navigation3.Screen
import org.koin.compose.viewmodel.koinViewModel
import pdp.sofa.ui.PdpSofaReloadReference
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

/**
 * Renders a sofa page's option change (range, size, feet or fabric) for one SofaChangeRangeAndFeet
 * entry: the sofa page's view model of the entry's instance scope, the sofa as configured and the
 * option's choices.
 */
internal class SofaChangeRangeContent(
  private val modifier: Modifier,
) {
  @Composable
  operator fun invoke(screen: Screen.SofaChangeRangeAndFeet) {
    val viewModel: PdpSofaViewModel = koinViewModel(key = screen.instanceScopeId)
    val option by viewModel.selectedSofaOption.collectAsState()
    val summary by viewModel.selectedSofaSummary.collectAsState()
    // Nothing is drawn until the page has both the option being changed and its summary.
    option?.let { changing ->
      summary?.let { details ->
        Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
          showProductSection(
            Modifier.fillMaxWidth(), details, changing, false, OptionClickAction(viewModel),
            PdpSofaReloadReference(0, viewModel), viewModel.localeDataProvider,
          )
          OptionContent(Modifier.fillMaxWidth(), changing.choices, false, viewModel)
        }
      }
    }
  }
}
