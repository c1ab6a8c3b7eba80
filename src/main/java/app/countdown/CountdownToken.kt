/*
 * Lists each placeholder a countdown template may contain, with its literal text.
 */
package app.countdown

enum class CountdownToken(val pattern: String) {
    DAY("{DD}"),
    HOUR("{HH}"),
    MINUTE("{MM}"),
    SECOND("{SS}"),
    HOUR_MINUTE_SECOND("{HH:MM:SS}"),
    HOUR_MINUTE("{HH:MM}"),
    MINUTE_SECOND("{MM:SS}")
}
