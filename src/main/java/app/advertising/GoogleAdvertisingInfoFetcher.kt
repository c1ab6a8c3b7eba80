/*
 * Fetches Google Play services advertising ID info for the given context, logging any exception
 * and returning null instead.
 */
package app.advertising

import android.content.Context
import app.logging.SdkLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GoogleAdvertisingInfoFetcher (
        private val context: Context
    ) {

    fun getGoogleAdvertisingInfoObject(): AdvertisingIdClient.Info? {

        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (t: Exception) {
            SdkLogger.log("Caught getGoogleAdvertisingInfoObject exception: $t")
            // Null means the lookup threw; Errors are not Exceptions, so they still propagate.
            null
        }
    }

}
