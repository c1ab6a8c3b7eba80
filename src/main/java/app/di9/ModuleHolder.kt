package app.di9

import z20.a_2

/**
 * Initialized once, already holding RepositoryModule's FeatureFlagSource binding.
 */
val module: a_2 = run {
    val newModule = a_2(0)
    RepositoryModule().invoke(newModule)
    newModule
}
