/*
 * Supplies the DeviceInfoProvider singleton as a DeviceInfoTask built with the Android context.
 */
package app.di15

import app.deviceinfo.DeviceInfoProvider
import app.onboarding.DeviceInfoTask
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val greetingFactory: Definition<DeviceInfoProvider> = {
    DeviceInfoTask(androidContext())
}
