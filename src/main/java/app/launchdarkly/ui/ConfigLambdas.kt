/*
 * Holds icon lambdas shared by the config screens, and the Koin definition that builds the debug
 * console's view model from container-resolved dependencies.
 */
package app.launchdarkly.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.evvoro.api.ContentService
import app.evvoro.api.ItemStore
import app.debugconsole.DebugConsoleViewModel
import featureflags.FeatureFlagSource
import app.config.FeatureFlag
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowUp
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * ComposableSingletons3.collapseIcon points at this same lambda instance rather than a copy.
 */
internal val collapseIconContent: @Composable () -> Unit = {
  Icon(
    imageVector = Icons.Filled.KeyboardArrowUp,
    contentDescription = "Collapse"
  )
}

/**
 * Clear icon labelled for accessibility, kept as a single lambda instance in the same way as the
 * collapse icon.
 */
internal val clearSearchIconContent: @Composable () -> Unit = {
  Icon(
    imageVector = Icons.Filled.Clear,
    contentDescription = "Clear Search"
  )
}

/**
 * Koin resolves each dependency from the container when this definition runs. androidApplication()
 * throws if no Android context was registered at startup.
 */
internal val debugConsoleViewModelDefinition: Definition<DebugConsoleViewModel> = {
  val contentService = get<ContentService>()
  DebugConsoleViewModel(
    get<FeatureFlagSource>(),
    contentService,
    get<ItemStore<FeatureFlag>>(),
    androidApplication()
  )
}
