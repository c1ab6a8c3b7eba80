/*
 * Counts the UTF-8 byte length of strings and logs null values, through static companion members,
 * and implements d by forwarding to a registrar component lambda. utf8Length classifies each
 * UTF-16 char or surrogate pair by code point range and adds its byte count without encoding the
 * string.
 */
package com.lansano.otpublishers.headless.cmp.constants

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import uq.c0_2
import uq.e_2

class Utf8Util : e_2 {

    /**
     * Passes the container through unchanged and returns whatever the registrar lambda returns.
     */
    override fun d(container: c0_2?): Any? =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    companion object {

        @JvmStatic
        fun logNullValue(variable: Any?, variableName: String) {
            // Non-null values produce no log; only a null writes a message containing
            // variableName.
            if (variable == null) {
                OTLogger.h("SafeUnWrapUtil", "Null value detected: $variableName")
            }
        }

        @JvmStatic
        fun utf8Length(s: String): Long {
            // Always measures the whole string, since the default range covers every index.
            return s.utf8Length()
        }

        // Number of bytes needed to encode the given range of this string as UTF-8;
        // an unpaired surrogate counts as one byte.
        private fun String.utf8Length(beginIndex: Int = 0, endIndex: Int = this.length): Long {
            // Each check throws IllegalArgumentException, so an empty range (beginIndex ==
            // endIndex) is accepted and yields 0.
            require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
            require(endIndex >= beginIndex) { "endIndex < beginIndex: $endIndex < $beginIndex" }
            require(endIndex <= length) { "endIndex > string.length: $endIndex > ${this.length}" }

            var i = beginIndex
            var result = 0L

            while (i < endIndex) {
                val c = this[i].toInt()

                // Example: "aé€😀" gives 1 + 2 + 3 + 4 = 10 bytes, where the emoji is one surrogate
                // pair that advances i by two.
                when {
                    c < 0x80 -> {
                        result += 1L
                        i++
                    }

                    c < 0x800 -> {
                        result += 2L
                        i++
                    }

                    c < 0xd800 || c > 0xdfff -> {
                        result += 3L
                        i++
                    }

                    else -> {
                        // A high surrogate at the last index of the range sees low = 0, so it
                        // counts as one byte, and a pair cut by endIndex is never counted as four.
                        val low = if (i + 1 < endIndex) this[i + 1].toInt() else 0
                        // c above 0xdbff is a low surrogate with no high surrogate before it.
                        if (c > 0xdbff || low < 0xdc00 || low > 0xdfff) {
                            result += 1L
                            i++
                        } else {
                            result += 4L
                            i += 2
                        }
                    }
                }
            }
            return result
        }
    }
}
