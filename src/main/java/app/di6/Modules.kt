/*
 * Registers one shared DeviceInfoTask instance in a Koin module.
 */
package app.di6

import app.deviceinfo.DeviceInfoTask
import org.koin.dsl.module

val module = module {
    single { DeviceInfoTask() }
}
