package app.pool

import java.util.Locale
import java.util.concurrent.ThreadLocalRandom
import java.util.regex.Pattern
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

public fun loadClass(descriptor: SerialDescriptor): Class<*> {

    var serialName: String = descriptor.serialName
    // Nullable descriptors carry a '?' in their serial name, e.g. "a.B?" becomes "a.B".
    serialName = serialName.replace("?", "")

    return try {
        Class.forName(serialName)
    } catch (cnfe: ClassNotFoundException) {
        var ex: ClassNotFoundException = cnfe

        // Retry as a nested class, turning the last '.' separator into '$' each round.
        while (serialName.contains(".")) {
            // Matches the last run of dots only, because the lookahead forbids any later dot.
            // "a.B.C" becomes "a.B$C", then "a$B$C". The loop stops once no dot is left.
            serialName = Pattern.compile("(\\.+)(?!.*\\.)")
                .matcher(serialName)
                .replaceAll("\\$")

            try {
                return Class.forName(serialName)
            } catch (e: ClassNotFoundException) {
                ex = e
            }
        }

        var msg = "Cannot find class with name \"${descriptor.serialName}\". Ensure that the serialName for this argument is the default fully qualified name"

        if (descriptor.kind is SerialKind.ENUM) msg += ".\nIf the build is minified, try annotating the Enum class with \"androidx.annotation.Keep\" to ensure the Enum is not removed."

        throw IllegalArgumentException(msg)
    }
}

/**
 * Both bounds are inclusive. Locale.US keeps the formatted numbers in ASCII digits.
 */
public fun checkInRange(value: Int, lower: Int, upper: Int, propertyName: String) {
    when {
        value < lower -> throw IllegalArgumentException(
            String.format(
                Locale.US,
                "%s is out of range of [%d, %d] (too low)", propertyName, lower, upper
            )
        )

        value > upper -> throw IllegalArgumentException(
            String.format(
                Locale.US,
                "%s is out of range of [%d, %d] (too high)", propertyName, lower, upper
            )
        )
    }
}

/**
 * Ensures that an object reference passed as a parameter to the calling method is not null.
 * @param reference an object reference
 * @throws NullPointerException if `reference` is null
 */
public fun checkNotNull(reference: Any?, errorMessage: String?) {
    if (reference == null) {
        // A null message becomes the text "null".
        throw NullPointerException(errorMessage.toString())
    }
}

/**
 * Ensures the truth of an expression involving the state of the calling instance, but not
 * involving any parameters to the calling method.
 *
 * @param expression a boolean expression
 * @param errorMessage the message to use if the check fails
 * @throws IllegalStateException if `expression` is false
 */
public fun checkState(errorMessage: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(errorMessage)
    }
}

/**
 * Throws [IllegalArgumentException] with the given message if the given [expression] is false.
 */
public fun checkArgument(errorMessage: String?, expression: Boolean) {
    // A null message also becomes "null" here.
    require(expression) { errorMessage.toString() }
}

public fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

public fun checkNonNegative(value: Int) {
    if (value < 0) {
        throw IllegalArgumentException()
    }
}

/**
 * Chance for being executed.
 * @param n The chance will be 1 out of n.
 */
public fun chance(n: Long): Boolean {
    // 1 always passes and 0 never does. For n = 4, about one call in four returns true.
    if (n == 1L) return true
    if (n == 0L) return false

    // nextLong throws IllegalArgumentException for a negative n.
    return ThreadLocalRandom.current().nextLong(n) == 0L
}
