/*
 * Gives implementers the global Koin instance and throws IllegalStateException if Koin has not
 * been started.
 */
package koin.access

import org.koin.core.Koin

interface KoinAware {

    val koin: Koin
        get() = org.koin.core.context.GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")

}
