/*
 * Builds a Koin module by invoking a new DiModuleInitializer on an empty Module.
 */
package app.di18

import app.giftcard.ui.DiModuleInitializer
import org.koin.core.module.Module

val coreModule = Module().also(DiModuleInitializer())
