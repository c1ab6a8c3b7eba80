/*
 * Builds two debug-console views of the LaunchDarkly configuration: a full-screen environment
 * picker and a summary column of rows. The picker keeps its own copy of the selected key, so the
 * check mark moves as soon as a row is tapped, while onItemClick carries the choice out to the
 * caller. The summary reads fields straight from the config it is given and routes row taps to
 * separate callbacks.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.config.Environment
import app.debugconsole.LaunchDarklyConfig
import app.debugconsole.components.TitleRow
import app.debugconsole.topbar.DebugTopBar
import androidx.compose.ui.graphics.Color

@Composable
public fun LaunchDarklyConfigScreen(
    launchDarklyConfig: LaunchDarklyConfig,
    modifier: Modifier,
    onBackClicked: () -> Unit,
    collapse: () -> Unit,
    onItemClick: (Environment) -> Unit
) {
  // remember seeds this state from the config only on first composition. If a later config arrives
  // with a different selectedEnvironment, the screen keeps showing its own last value.
  val selectedEnvironment = remember { mutableStateOf(launchDarklyConfig.selectedEnvironment) }
  // The scaffold's padding values are passed down to the list so its rows start below the top bar.
  Scaffold(
    modifier = modifier,
    topBar = {
      DebugTopBar(
        onBackClicked = onBackClicked,
        collapse = collapse
      )
    },
    content = { paddingValues ->
      EnvironmentList(
        selectedKey = selectedEnvironment.value,
        items = Environment.entries,
        onItemClick = { environment ->
          selectedEnvironment.value = environment.rawValue
          onItemClick(environment)
        },
        modifier = Modifier.padding(paddingValues)
      )
    }
  )
}

@Composable
public fun ConfigFields(
    launchDarklyConfigUiState: LaunchDarklyConfig,
    onEnvironmentClick: () -> Unit,
    onLdContextClick: () -> Unit,
    onPersonaClick: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(Color.White, RectangleShape)
  ) {
    TitleRow(
      modifier = Modifier.fillMaxWidth(),
      title = "Current Environment",
      value = launchDarklyConfigUiState.selectedEnvironment,
      enabled = true,
      onClick = onEnvironmentClick
    )
    // No onClick is passed, so taps on this row fall to whatever TitleRow does by default.
    TitleRow(
      modifier = Modifier.fillMaxWidth(),
      title = "Mobile Sdk Key",
      value = launchDarklyConfigUiState.mobileSdkKey,
      enabled = true
    )
    TitleRow(
      modifier = Modifier.fillMaxWidth(),
      title = "Persona",
      value = launchDarklyConfigUiState.persona,
      enabled = true,
      onClick = onPersonaClick
    )
    // This row always shows no value and is disabled, yet onLdContextClick is still passed in.
    TitleRow(
      modifier = Modifier.fillMaxWidth(),
      title = "LdContext",
      value = null,
      enabled = false,
      onClick = onLdContextClick
    )
  }
}
