/*
 * Immutable label and value pair that turns an empty value into null, compares by both fields, and
 * serializes through a proxy that rebuilds instances via the constructor.
 */
package tracking2

import com.facebook.internal.Utility
import java.io.Serializable

class LabelValuePair(
    value: String?,
    @JvmField val label: String
) : Serializable {
    /**
     * Because of this, "" and null compare equal; LabelValuePair("", "a") equals
     * LabelValuePair(null, "a").
     */
    @JvmField val value: String? = if (Utility.isNullOrEmpty(value)) null else value

    override fun equals(other: Any?): Boolean {
        if (other !is LabelValuePair) return false

        val anotherLVP = other
        return anotherLVP.value == value &&
                anotherLVP.label == label
    }

    override fun hashCode(): Int {
        val valueHash = value?.hashCode() ?: 0
        val labelHash = label.hashCode()
        // A null value contributes 0, so such a pair hashes to the label's hash alone.
        return valueHash xor labelHash
    }

    private class SerializationProxy(
        private val value: String?,
        private val label: String
    ) : Serializable {

        /**
         * Rebuilding through the constructor applies the empty-to-null rule again on
         * deserialization.
         */
        private fun readResolve(): Any {
            return LabelValuePair(value, label)
        }

        companion object {
            private const val serialVersionUID = -2488473066578201069L
        }
    }

    /**
     * Replaces this instance with a proxy when serialized
     */
    private fun writeReplace(): Any {
        return SerializationProxy(value, label)
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
