/*
 * Holds a start and an end value; the middle constructor argument is discarded.
 */
package app.util2

class LongPair(val start: Long, ignored: Int, val end: Long)
