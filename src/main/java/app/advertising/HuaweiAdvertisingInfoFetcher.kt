/*
 * Fetches Huawei Mobile Services advertising ID info for the given context, logging any exception
 * and returning null instead.
 */
package app.advertising

import android.content.Context
import app.logging.SdkLogger
import com.huawei.hms.ads.identifier.AdvertisingIdClient

class HuaweiAdvertisingInfoFetcher(
        private val context: Context
    ) {

    fun getHuaweiAdvertisingInfoObject(): AdvertisingIdClient.Info? {

        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (t: Exception) {
            SdkLogger.log("Caught getHuaweiAdvertisingInfoObject exception: $t")
            // Null means the lookup threw; Errors are not Exceptions, so they still propagate.
            null
        }
    }

}
