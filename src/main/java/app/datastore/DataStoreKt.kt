package app.datastore

import app.di3.RadixChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a delegate for retrieving a DataStore instance backed by a file with the given filename.
 *
 * The returned delegate is a `val` Context delegate that lazily gets the `DataStore` instance
 * when a `Context` gets the value of the DataStore delegate. The delegate uses the
 * applicationContext to locate the file being accessed.
 *
 * @param name the file name for the corresponding DataStore.
 *
 * @param scope the scope in which IO operations and transform functions will execute. We default to
 * CoroutineScope(Dispatchers.IO + SupervisorJob()).
 *
 * @return a delegate `val` that lazily gets the single DataStore
 * instance for this name.
 */
public fun createDataStore(
    name: String,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): DataStoreDelegate {
    // The default scope is created at each call, so every delegate gets its own scope unless one
    // is passed in.
    return DataStoreDelegate(name = name, scope = scope)
}

/**
 * Accepts an optional leading '+'. Returns null for empty input, a lone sign, '-', any non-digit
 * or overflow.
 */
public fun String.parseUIntOrNull(
    radix: Int = 10
): UInt? {
    RadixChecker.check(radix)

    return if (isEmpty()) {
        null
    } else {
        var start = 0
        // Any character below '0' is treated as a sign; only '+' is allowed, and never on its own.
        if (this[start] < '0') {
            if (length == 1 || this[start++] != '+') {
                return null
            }
        }

        // Bound valid for every radix up to 36; narrowed to the actual radix once it is exceeded.
        val limitForMaxRadix = UInt.MAX_VALUE / 36u
        var limitBeforeMul = limitForMaxRadix

        var result = 0.toUInt()
        for (char in substring(start)) {
            // Character.digit also accepts decimal digits from other Unicode scripts.
            val digit = Character.digit(char.code, radix)
            if (digit < 0) {
                return null
            }
            // Keeps result at or below MAX / radix so the multiply cannot wrap. The narrowed bound
            // is set only once, so a second excess means overflow.
            if (result > limitBeforeMul) {
                if (limitBeforeMul != limitForMaxRadix) {
                    return null
                }
                limitBeforeMul = UInt.MAX_VALUE / radix.toUInt()

                if (result > limitBeforeMul) {
                    return null
                }
            }

            val nextResult = result * radix.toUInt()
            // A wrapped sum is smaller than its operand. For radix 10, "4294967295" parses, but
            // "4294967296" gives 4294967290 + 6, which wraps to 0 and returns null.
            if ((nextResult + digit.toUInt()) < nextResult)
                return null

            result = nextResult + digit.toUInt()
        }

        result
    }
}

/**
 * Same rules as parseUIntOrNull with the radix fixed at 10; the maximum is 18446744073709551615.
 */
public fun String.parseULongOrNull(): ULong? {
    val radix = 10
    RadixChecker.check(radix)

    return if (isEmpty()) {
        null
    } else {
        var start = 0
        if (this[start] < '0') {
            if (length == 1 || this[start++] != '+') {
                return null
            }
        }

        // Bound valid for every radix up to 36; narrowed to the actual radix once it is exceeded.
        val limitForMaxRadix = ULong.MAX_VALUE / 36u
        var limitBeforeMul = limitForMaxRadix

        var result: ULong = 0u
        for (char in substring(start)) {
            val digit = Character.digit(char.code, radix)
            if (digit < 0) {
                return null
            }
            if (result > limitBeforeMul) {
                if (limitBeforeMul != limitForMaxRadix) {
                    return null
                }
                limitBeforeMul = ULong.MAX_VALUE / radix.toULong()

                if (result > limitBeforeMul) {
                    return null
                }
            }

            val nextResult = result * radix.toULong()
            if ((nextResult + digit.toULong()) < nextResult)
                return null

            result = nextResult + digit.toUInt()
        }

        result
    }
}
