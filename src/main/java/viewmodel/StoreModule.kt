/*
 * Registers the settings view model with Koin, available only inside the storeRealm scope.
 */
package viewmodel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object StoreModule {

    val storeModule = module {
        scope(named("storeRealm")) {
            viewModel(definition = ViewModelFactory)
        }
    }
}
