/*
 * Supplies Koin definitions for search settings and the e-pin ViewModel, plus an empty composable
 * and a tagged back-navigation icon.
 */
package app.di

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.action.EPinViewModel
import app.epin2.EPinRepository
import app.epin.tracking.EpinTracking
import app.models.APIConfig
import app.nav.ZenmeBexViewModel
import app.route.UrlRouter
import features.search.SearchConfig
import features.search.SearchSettings
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import uk.co.welnevio.android.R

/**
 * SearchConfig is exposed as SearchSettings, which AppModule registers as scoped.
 */
internal val searchSettingsDefinition: Definition<SearchSettings> = {
  SearchConfig(get())
}

/**
 * Dependencies are fetched by explicit type into named values, so the fetch order does not matter.
 * The constructor takes them in a different order: tracking, router, zenmeBexViewModel, API
 * config, repository, application.
 */
internal val ePinViewModelDefinition: Definition<EPinViewModel> = {
  val epinTracking = get<EpinTracking>()
  val ePinRepository = get<EPinRepository>()
  val urlRouter = get<UrlRouter>()
  val apiConfig = get<APIConfig>()
  val zenmeBexViewModel = get<ZenmeBexViewModel>()
  val application = androidApplication()
  EPinViewModel(epinTracking, urlRouter, zenmeBexViewModel, apiConfig, ePinRepository, application)
}

internal val emptyViewModelContent: @Composable () -> Unit = {}

/**
 * Uses the same 44dp tagged box as backButton, so UI tests find it by APP_BAR_BACK_BUTTON.
 */
internal val backNavigationButton: @Composable () -> Unit = {
  Icon(
    painterResource(R.drawable.arrow_left_android_m_default),
    "Back Button",
    Modifier.testTag("APP_BAR_BACK_BUTTON").size(44.dp).padding(10.dp),
    Color.Unspecified,
  )
}
