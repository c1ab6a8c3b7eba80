/*
 * Koin definition callback that ignores its inputs and returns a new StorageProvider on each call.
 */
package app.di14

import app.storage.StorageProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StorageFactory :
    Function2<Scope, ParametersHolder, StorageProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): StorageProvider =
        StorageProvider()
}
