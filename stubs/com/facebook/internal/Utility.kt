// Stand-in for the Facebook SDK's internal Utility (com.facebook.internal), which the build doesn't
// carry (the SDK is a stand-in here, see FacebookSdk): only the member that tracking2.LabelValuePair calls.
package com.facebook.internal

object Utility {
    /** True for a null or empty string. */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
