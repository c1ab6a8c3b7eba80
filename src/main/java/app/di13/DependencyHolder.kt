/*
 * Holds one Koin module instance, exposed to Java callers as a static field.
 */
package app.di13

object DependencyHolder {

    @JvmField
    val module = org.koin.core.module.Module(false).also { }
}
