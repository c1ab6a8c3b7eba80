/*
 * Signals a missing cached card, catchable as NoSuchElementException.
 */
package nextpay.card

import java.util.NoSuchElementException

public class CardNotFoundException(
  message: String,
): NoSuchElementException(message)
