/*
 * Supplies Koin definitions for search analytics and the e-pin repository. The repository
 * definition builds its classic-API config, session credentials and network client from the
 * current content config.
 */
package app.di

import androidx.compose.runtime.Composable
import app.appcontrol.createClassicApiConfig
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.epin2.EPinRepositoryImpl
import app.network4.ApiType
import app.network.createNetwork
import app.session.AppSessionStateProvider
import org.koin.core.definition.Definition
import search.tracking.SearchAnalytics
import search.tracking.SearchAnalyticsImpl

/**
 * Bound under the SearchAnalytics type, so callers resolve the interface.
 */
internal val searchAnalyticsDefinition: Definition<SearchAnalytics> = {
  SearchAnalyticsImpl(get())
}

/**
 * Credentials come from the session provider, not from the scope, and are read when the repository
 * is created.
 */
internal val ePinRepositoryDefinition: Definition<EPinRepositoryImpl> = {
  val contentService = get<ContentService>()
  val classicApiConfig = createClassicApiConfig(contentService.getConfig())
  val appSessionCredentials = AppSessionStateProvider.session.appSessionCredentials
  val classicNetwork = contentService.getConfig().baseUrl().createNetwork(ApiType.ClassicAPI)
  val featureFlags = get<FeatureFlags>()
  EPinRepositoryImpl(classicApiConfig, appSessionCredentials, classicNetwork, featureFlags)
}

internal val emptyClassicApiContent: @Composable () -> Unit = {}
