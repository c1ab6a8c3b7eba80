/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag, which makes two
 * wrappers with the same tag interchangeable as keys.
 */
package app.locale2

import java.util.Locale

class LanguageTagLocale(
    val locale: Locale
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LanguageTagLocale) {
            return false
        }
        if (this === other) {
            return true
        }

        // Two Locale objects that differ but yield the same tag compare equal here.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
