package koin.access

import org.koin.core.Koin

interface KoinAware {

    /**
     * Throws IllegalStateException whenever the global instance lookup yields null.
     */
    val koin: Koin
        get() = u20.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")

}
