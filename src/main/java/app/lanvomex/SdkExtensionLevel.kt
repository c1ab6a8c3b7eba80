/*
 * Exposes extensionLevel, which init always sets to 0. On first use, init also calls
 * SdkExtensions.getExtensionVersion for four extension ids, but only when the device runs API 30
 * or later. ExtensionSetter keeps that call in a method of its own.
 */
package app.lanvomex

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionLevel {
    @JvmField
    val extensionLevel: Int

    object ExtensionSetter {
        @JvmStatic
        fun readExtensionVersion(extension: Int) {
            SdkExtensions.getExtensionVersion(extension)
        }
    }

    init {
        extensionLevel = 0
        // The extension versions are queried but their values are not kept.
        val sdkInt = Build.VERSION.SDK_INT
        // SdkExtensions exists only from API 30, so each query checks SDK_INT before touching the
        // class.
        if (sdkInt >= 30) {
            ExtensionSetter.readExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            ExtensionSetter.readExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            ExtensionSetter.readExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            ExtensionSetter.readExtensionVersion(1000000)
        }
    }
}
