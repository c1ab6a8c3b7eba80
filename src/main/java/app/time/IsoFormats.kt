/*
 * Exposes the ISO local date-time formatter, which has no offset or zone, as a static Java field.
 */
package app.time

import java.time.format.DateTimeFormatter

object IsoFormats {

    @JvmField
    val isoLocalDateTime: DateTimeFormatter =
        DateTimeFormatter.ISO_LOCAL_DATE_TIME
}
