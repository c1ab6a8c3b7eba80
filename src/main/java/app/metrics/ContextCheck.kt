/*
 * Reports whether the given Context is a tablet by delegating to DeviceClass.isTablet.
 */
package app.metrics

import android.content.Context

import device.DeviceClass

internal class ContextCheck : (Context) -> Boolean {
    override fun invoke(context: Context): Boolean {
        return DeviceClass.isTablet(context)
    }
}
