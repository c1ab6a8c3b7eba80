package app.launchdarkly.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.evvoro.api.ContentService
import app.evvoro.api.ItemStore
import app.debugconsole.DebugConsoleViewModel
import app.factories.FeatureFlagSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val collapseIconContent: @Composable () -> Unit = {
  Icon(
    imageVector = d3.g_2.a(),
    contentDescription = "Collapse"
  )
}

internal val clearSearchIconContent: @Composable () -> Unit = {
  Icon(
    imageVector = d3.c_2.a(),
    contentDescription = "Clear Search"
  )
}

/**
 * Koin resolves each dependency from the container when this definition runs. androidContext()
 * throws if no Android context was registered at startup.
 */
internal val debugConsoleViewModelDefinition: Definition<DebugConsoleViewModel> = {
  val contentService = get<ContentService>()
  DebugConsoleViewModel(
    get<FeatureFlagSource>(),
    contentService,
    get<ItemStore>(),
    androidContext()
  )
}
