// Stand-in for the Facebook SDK's internal Utility (R8 name qn.g0_2), which the build doesn't
// carry (the SDK is a stand-in here): only the member that tracking2.LabelValuePair calls.
package qn

object g0_2 {
    /** True for a null or empty string. */
    @JvmStatic
    fun z(value: String?): Boolean = value.isNullOrEmpty()
}
