/*
 * Describes a string-array argument type that reads and writes arrays through bundle helpers,
 * wraps a parsed string as a one-element array, and grows arrays by appending.
 */
package app.navigation.types

import android.os.Bundle
import app.util2.BundleUtils
import bundles.BundleStore
import com.lansano.otpublishers.headless.UI.Helper.q_2

class StringArrayNavType(isNullableAllowed: Boolean) :
    NavTypeBase<Array<String>>(isNullableAllowed) {
    override fun readFromBundle(bundle: Bundle, key: String): Array<String>? =
        if (q_2.b(bundle, "bundle", key, "key", key) && !BundleUtils.isNull(bundle, key)) BundleUtils.getStringArray(
            bundle, key
        ) else null

    override fun getTypeName() = "string[]"
    override fun appendValue(value: Any?, key: String): Any = value
        ?.let { (value as Array<String>) + key } ?: arrayOf(key)

    override fun parseValue(value: String) = arrayOf(value)
    override fun putValue(bundle: Bundle, key: String, value: Any?) = value
        ?.let { BundleStore.putStringArray(bundle, key, value as Array<String>) }
        ?: BundleStore.putNull(bundle, key)

    override fun emptyValue(): Array<String> = emptyArray()
    override fun toList(value: Any?): List<String> = value?.let {
        (value as Array<String>).map { FabricOption.from(it) }
    } ?: emptyList()
}
