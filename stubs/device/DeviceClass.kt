// Stand-in for the monitoring agent's device classification (the agent SDK is not served by any
// registry and the tree does not hold it): a device with a large or larger screen counts as a
// tablet.
package device

import android.content.Context
import android.content.res.Configuration

object DeviceClass {
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
