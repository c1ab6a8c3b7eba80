// Stand-in for Huawei Mobile Services' advertising-id client (com.huawei.hms:ads-identifier, which the registry
// doesn't serve): it answers as a device without Huawei Mobile Services, where no id can be read.
package com.huawei.hms.ads.identifier

import android.content.Context
import java.io.IOException

object AdvertisingIdClient {
    class Info

    fun getAdvertisingIdInfo(context: Context): Info = throw IOException("Huawei Mobile Services are not on this device")
}
