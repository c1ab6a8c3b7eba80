/*
 * Koin definition that builds an r40.b_2 from the scope's Android context and its FeatureFlags;
 * the passed parameters are ignored.
 */
package app.module

import app.evvoro.api.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

class ServiceFactory : (Scope, ParametersHolder) -> r40.b_2 {
    override fun invoke(scope: Scope, params: ParametersHolder): r40.b_2 {
        return r40.b_2(scope.androidContext(), scope.get(FeatureFlags::class, null, null) as FeatureFlags)
    }
}
