/*
 * Builds the Koin module once by letting RepositoryModule register its definitions.
 */
package app.di9

import org.koin.core.module.Module

val module: Module = run {
    val newModule = Module(false)
    RepositoryModule().invoke(newModule)
    newModule
}
