/*
 * Registers four definitions as Koin singles, so each object is built once on first request and
 * then shared, under the return type its definition object declares.
 */
package di

import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.evvoro.api.ItemStore
import app.evvoro.api.NumberFormatter
import app.evvoro.api.AppControlService as PageLoader
import app.evvoro.api.PathBuilder
import org.koin.core.module.Module
import org.koin.dsl.binds

internal object SalePlpModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Singles are created lazily, so this order does not set creation order; FeatureFlagStore
        // is built only when AppControl or another consumer first asks for it.
        module.single(definition = SalePlpDataDefinitions)
        // Also registered under each interface it implements
        module.single(definition = SalePlpFactoryDefinitions) binds arrayOf(
            ContentService::class,
            PageLoader::class,
            FeatureFlags::class,
            ItemStore::class,
            PathBuilder::class,
            NumberFormatter::class,
        )
        module.single(definition = SalePlpMapperDefinitions)
        module.single(definition = SalePlpUseCaseDefinitions)
    }
}
