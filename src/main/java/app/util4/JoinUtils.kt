/*
 * Joins list elements into a string, and provides helpers that throw NoSuchElementException or
 * UnsupportedOperationException with a message.
 */
package app.util4

import java.util.NoSuchElementException

fun <T> List<T>.joinItems(
    separator: String = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    transform: ((T) -> CharSequence)? = null
): String {
  val builder = StringBuilder()
  builder.append(prefix)
  var count = 0
  for (i in indices) {
    val element = get(i)
    // The separator precedes every element but the first, so [1, 2, 3] gives "1, 2, 3".
    if (++count > 1) {
      builder.append(separator)
    }
    when {
      transform != null -> builder.append(transform(element))
      // A null element goes through StringBuilder.append and appears as the text null.
      element == null || element is CharSequence -> builder.append(element as CharSequence?)
      element is Char -> builder.append(element)
      else -> builder.append(element.toString())
    }
  }
  builder.append(postfix)
  return builder.toString()
}

fun throwNoSuchElement(message: String): Nothing {
  throw NoSuchElementException(message)
}

/**
 * Returns Unit rather than Nothing, so unlike throwNoSuchElement the compiler treats code after a
 * call as reachable.
 */
fun throwUnsupported(message: String) {
  throw UnsupportedOperationException(message)
}
