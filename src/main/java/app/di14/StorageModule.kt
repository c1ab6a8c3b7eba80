/*
 * Koin module that declares one scope, qualified by the string "storeRealm" and configured by
 * StoreRealmScope(1).
 */
package app.di14

import app.scopes.StoreRealmScope
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val StorageModule = module {
    scope(StringQualifier("storeRealm"), StoreRealmScope(1))
}
