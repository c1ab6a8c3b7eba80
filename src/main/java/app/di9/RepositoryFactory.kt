package app.di9

import app.featureflags.FeatureFlagSourceA
import app.featureflags.FeatureFlagSourceB
import app.featureflags.FeatureFlagSourceImpl
import b30.a_2
import f30.b_2

class RepositoryFactory : (b_2, a_2) -> Any {
    override fun invoke(scope: b_2, params: a_2): Any {
        val global = FeatureFlagSourceImpl()
        // These instances are created and immediately discarded.
        FeatureFlagSourceA(2, null)
        FeatureFlagSourceB(2, null)
        // Only the FeatureFlagSourceImpl is returned. Scope and params are never read.
        return global
    }
}
