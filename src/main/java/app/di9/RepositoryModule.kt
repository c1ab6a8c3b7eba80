package app.di9

import app.featureflags.FeatureFlagSource
import z20.a_2

class RepositoryModule : (a_2) -> Unit {
    override fun invoke(module: a_2) {
        // Binds FeatureFlagSource to RepositoryFactory with the Singleton kind.
        val definition = v20.a_2(
            d30.c_2.e,
            FeatureFlagSource::class,
            null,
            RepositoryFactory(),
            v20.c_2.Singleton
        )
        p20.a_2.a(definition, module)
    }
}
