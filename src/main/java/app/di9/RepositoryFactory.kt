/*
 * Supplies the instance for the FeatureFlagSource definition: each call ignores the Koin scope and
 * parameters and returns a new FeatureFlagSourceImpl, which the singleton definition then keeps.
 */
package app.di9

import app.featureflags.FeatureFlagSourceA
import app.featureflags.FeatureFlagSourceB
import app.featureflags.FeatureFlagSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val global = FeatureFlagSourceImpl()
        // These instances are created and immediately discarded.
        FeatureFlagSourceA(2, null)
        FeatureFlagSourceB(2, null)
        return global
    }
}
