/*
 * Starts the Koin graph for the app: it binds the App as the Android context, loads a fixed list
 * of modules that includes two inline ones, and then plants Timber log trees. The
 * FeatureFlagSource tree is resolved from Koin itself, so the trees can only be planted after
 * modules() has run.
 */
package app.di16

import app.analytics6.DynatraceLogger
import app.config2.AppBuildConfig
import app.consent.ConsentManager
import app.consent.ConsentService
import analytics.CrashlyticsLogTree
import app.data.DataModules
import app.di13.DependencyHolder
import app.di15.AppModuleHolder
import app.di19.ModuleHolder
import app.di21.ModuleCollection
import app.di6.Modules
import app.featureflags.FeatureFlagSource
import app.module.DefaultSettings
import app.platform.PlatformModules
import di.SalePlpModules
import app.services.ServiceModules
import app.settings.AppSettingsFunction
import app.settings.ConsentManagerFunction
import app.settings.ConsentServiceFunction
import app.shop.di.ShopModuleHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module
import timber.log.Timber
import uk.co.welnevio.android.App

/**
 * Programmatic setup of Koin DI
 */
internal class KoinAppConfigurator(private val app: App) : (KoinApplication) -> Unit {

    override fun invoke(declaration: KoinApplication) {
        with(declaration) {
            androidContext(app)

            modules(
                modules = listOf(
                    module {
                        // A single: AppSettingsFunction runs once, on first request, and its
                        // result is shared by every consumer.
                        single<AppBuildConfig>(definition = AppSettingsFunction(4, 0))
                    },
                    CoreModules.networkModule,
                    CoreModules.apiModule,
                    PlatformModules.module,
                    ModuleCollection.module,
                    SalePlpModules.module,
                    DataModules.module,
                    CoreModules.cacheModule,
                    DefaultSettings.defaults,
                    Modules.module,
                    ServiceModules.module,
                    ModuleHolder.defaultModule,
                    AppModuleHolder.appModule,
                    DependencyHolder.module,
                    ShopModuleHolder.module,
                    module {
                        // ConsentService and ConsentManager are singles, and each is built once by
                        // its function on first request.
                        single<ConsentService>(definition = ConsentServiceFunction(2))
                        single<ConsentManager>(definition = ConsentManagerFunction(2))
                    }
                )
            )

            Timber.run {
                // koin.get creates FeatureFlagSource here if it is not built yet. Timber's plant
                // accepts only Tree instances, so this binding must be one.
                val featureFlagSource = koin.get<FeatureFlagSource>()
                plant(DynatraceLogger())
                plant(CrashlyticsLogTree())
                plant(featureFlagSource)
            }
        }
    }
}
