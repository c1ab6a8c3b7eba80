package environment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.debugconsole.ApiEnvironmentState
import app.debugconsole.EnvironmentInfo
import app.search.ui2.TitleRow

/**
 * With a null callback, rows still render but clicks do nothing.
 */
@Composable
fun EnvironmentsContent(
  environmentsUiState: ApiEnvironmentState,
  onEnvironmentSelected: ((EnvironmentInfo) -> Unit)?,
) {
  when (environmentsUiState) {
    is ApiEnvironmentState.Success -> {
      EnvironmentsList(
        environmentsUiState.apiEnvironments,
        onEnvironmentSelected,
      )
    }

    is ApiEnvironmentState.Error -> {
      Text(environmentsUiState.message)
    }

    // Loading is a single object, so it is matched by equality rather than a type check.
    ApiEnvironmentState.Loading -> {
      Text("Loading")
    }
  }
}

@Composable
fun EnvironmentsList(
  environmentsData: List<EnvironmentInfo>,
  onEnvironmentSelected: ((EnvironmentInfo) -> Unit)?,
) {
  Column(
    modifier =
      Modifier
        .fillMaxWidth()
        .background(androidx.compose.ui.graphics.Color.White),
  ) {
    // Only the last row omits its divider; a single environment shows none.
    environmentsData.forEachIndexed { index, environment ->
      TitleRow(
        Modifier.fillMaxWidth(),
        environment.type.name,
        environment.currentUrl,
        // No divider after the last environment
        index < environmentsData.size - 1,
        onClick = { onEnvironmentSelected?.invoke(environment) },
      )
    }
  }
}
