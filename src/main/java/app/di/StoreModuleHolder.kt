/*
 * Registers AppModule's definitions under the "storeRealm" scope qualifier.
 */
package app.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

val storeModule = module {
  scope(named("storeRealm"), AppModule)
}
