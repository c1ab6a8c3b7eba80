/*
 * Lists three slash-separated day, month and year orders for SimpleDateFormat.
 */
package app.dates

enum class DatePattern(private val pattern: String) {
    SHORT("dd/MM/yyyy"),
    AMERICAN_SHORT("MM/dd/yyyy"),
    INT_SHORT("yyyy/MM/dd");

    fun getPattern(): String {
        return this.pattern
    }
}
