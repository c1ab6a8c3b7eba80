/*
 * Fills a Koin ScopeDSL with the store scope's definitions. SizeGuideMapper and SizingGuideSource
 * are scoped, so one instance is shared per scope instance. SizingGuideViewModel is a factory,
 * built anew on each request.
 */
package store

import app.di12.FactorySingleScopedDefinitions
import app.di12.SingleViewModelScopedDefinitions
import app.di12.FactoryViewModelParamsDefinitions
import app.sizeguide.SizeGuideMapper
import sizingguide.SizingGuideViewModel
import org.koin.dsl.ScopeDSL
import sizeguide.data.SizingGuideSource

public class StoreModuleDefinition : Function1<ScopeDSL, Unit> {
    public override operator fun invoke(scopeDsl: ScopeDSL) {
        // Two scoped definitions and one factory inside the "storeRealm" scope
        scopeDsl.scoped<SizeGuideMapper>(null, FactorySingleScopedDefinitions(2))
        scopeDsl.scoped<SizingGuideSource>(null, SingleViewModelScopedDefinitions(2))
        scopeDsl.factory<SizingGuideViewModel>(null, FactoryViewModelParamsDefinitions(2))
    }
}
