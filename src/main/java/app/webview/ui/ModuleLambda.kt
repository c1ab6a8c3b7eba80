/*
 * Declares top-level lambdas: a close-cross icon composable, a tab item composable, and two Koin
 * definitions that build a PdpRepository and a ContentViewModel. The Koin lambdas resolve their
 * dependencies through get() and androidApplication(). They can run only inside a Koin context
 * where the Android application, EnvironmentProvider, FeatureFlags and SessionManager are
 * registered.
 */
package app.webview.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.config.EnvironmentProvider
import app.config.FeatureFlags
import app.config.clientSettings
import app.content.ContentViewModel
import app.pdp.PdpRepository
import app.pdp.data.ClassicApiDataSource
import app.pdp.data.ModernApiDataSource
import app.pdp.data.SizingGuideDataSource
import app.session.SessionManager
import app.ui.tabs.tabItem
import app.web.ApiClientOptions
import app.network4.ApiType
import app.web.createApiClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import uk.co.welnevio.android.R

/**
 * A 44dp box with 10dp padding leaves a 24dp drawing area, and Color.Unspecified draws the
 * drawable in its own colours without applying a tint.
 */
internal val closeButtonIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.cross_m_default),
        contentDescription = "CloseButton",
        modifier = Modifier.size(44.dp).padding(10.dp),
        tint = Color.Unspecified
    )
}

internal val tabItemContent: @Composable () -> Unit = {
    tabItem()
}

/**
 * Every data source gets client settings and API clients built from the same environment base URL,
 * differing only by ApiType. Only the classic source passes ApiClientOptions(1000, true). The
 * sizing guide source takes two clients, one classic and one sizing guide. Each time Koin runs
 * this definition it creates a fresh set of clients.
 */
internal val pdpRepositoryDefinition: Definition<PdpRepository> = {
    val environmentProvider = get<EnvironmentProvider>()
    val classicDataSource = ClassicApiDataSource(
        androidApplication(),
        clientSettings(environmentProvider.environment),
        createApiClient(
            environmentProvider.environment.apiBaseUrl,
            ApiType.ClassicAPI,
            ApiClientOptions(1000, true)
        )
    )
    val sizingGuideDataSource = SizingGuideDataSource(
        androidApplication(),
        clientSettings(environmentProvider.environment),
        createApiClient(environmentProvider.environment.apiBaseUrl, ApiType.ClassicAPI),
        createApiClient(environmentProvider.environment.apiBaseUrl, ApiType.SizingGuideAPI)
    )
    val modernDataSource = ModernApiDataSource(
        androidApplication(),
        clientSettings(environmentProvider.environment),
        createApiClient(environmentProvider.environment.apiBaseUrl, ApiType.ModernAPI)
    )
    val featureFlags = get<FeatureFlags>()
    val application = androidApplication()
    val sessionManager = get<SessionManager>()
    PdpRepository(
        classicDataSource,
        sizingGuideDataSource,
        modernDataSource,
        featureFlags,
        sessionManager,
        application
    )
}

/**
 * The first ContentViewModel argument is resolved from Koin by its parameter type.
 */
internal val contentViewModelDefinition: Definition<ContentViewModel> = {
    ContentViewModel(get(), androidApplication())
}
