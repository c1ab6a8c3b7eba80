/*
 * Declares a Koin module with one scope, qualified by the string storeRealm, whose definitions
 * come from the PdpKoinModule block.
 */
package app.di18

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import recommendations.PdpKoinModule

val storeRealmModule = Module().apply {
    scope(
        StringQualifier("storeRealm"),
        PdpKoinModule)
}
