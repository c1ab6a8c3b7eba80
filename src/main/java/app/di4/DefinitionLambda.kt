/*
 * Packs two two-argument callbacks into one class, picked by the kind set in the constructor: kind
 * 0 builds a ZenmeBexViewModel from dependencies resolved in a Koin scope, and any other kind
 * renders BrandsScreenContent and returns Unit. The second argument is never read.
 */
package app.di4

import androidx.compose.runtime.Composer
import app.tracking.AnalyticsService
import app.brands.BrandsScreenContent
import app.core.coroutines.DispatcherProvider
import app.nav.ZenmeBexViewModel
import personalised.navigation.NavigationCustomizer
import app.navigation2.NavigationDataSource
import org.koin.core.scope.Scope

class DefinitionLambda : (Any?, Any?) -> Any {
    val kind: Int

    constructor() {
        kind = 0
    }

    // Any argument selects the composable branch.
    constructor(variant: Int) {
        kind = 1
    }

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless the caller passes a Scope as the first
                // argument.
                val scope = first as Scope
                return ZenmeBexViewModel(
                    scope.get<NavigationDataSource>(),
                    scope.get<NavigationCustomizer>(),
                    scope.get<AnalyticsService>(),
                    DispatcherProvider,
                )
            }
            else -> {
                val composer = first as Composer
                BrandsScreenContent(1, composer)
                return Unit
            }
        }
    }
}
