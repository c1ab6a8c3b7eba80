package app.cms

import app.cms.modules.Teaser
import app.logging.AppLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ContentFilters {

    // returns a list of teasers, that are
    // * have an empty masId
    // or
    // * exactly the masId
    // or
    // if none of the above
    // * with 'default' masId
    fun selectByAudience(items: ArrayList<Teaser>, audiences: Set<String>): ArrayList<Teaser> {
        // Empty-key teasers come first, followed by the audience matches or else the defaults.
        // Teasers whose key is null are never returned.
        val out = ArrayList(items.filter { getContentKey(it) == "" })
        val list0 = items.filter {
            val masId = getContentKey(it)
            masId != null && masId.isNotEmpty() && masId != "default" && masId in audiences
        }
        val list1 = items.filter { getContentKey(it) == "default" }
        out.addAll(list0.ifEmpty { list1 })
        return out
    }


    /**
     * Picture and video teasers outside their own window yield null, which excludes them from
     * selectByAudience. The clock is read on each call, not taken from the caller's currentDate.
     */
    fun getContentKey(x: Teaser): String? {
        val currentDate: Date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time //current date time
        return when (x) {
            is Teaser.TextTeaser -> x.masID
            is Teaser.NoTeaser -> null
            is Teaser.PictureTeaser -> if (isWithinWindow(x.validFrom, x.validTo, currentDate)) x.masID else null
            is Teaser.VideoTeaser -> if (isWithinWindow(x.validFrom, x.validTo, currentDate)) x.masID else null
            is Teaser.ButtonTeaser -> x.masID
        }
    }

    // overlap of now() and  valid from/to dates
    // if both are null, all inclusive
    // if startDate is null and endDate not, then check if now is before endDate
    // if endDate is null and startDate not, then check if startDate is not after now
    // if both are set, check if currentDate is in the interval
    // if both input dates are set but not parseable, all inclusive
    fun isWithinWindow(
        startDateString: String?,
        endDateString: String?,
        currentDate: Date
    ): Boolean {
        if (startDateString == null && endDateString == null) return true

        val startDateItem: Date? = parseDate(startDateString)
        val endDateItem: Date? = parseDate(endDateString)

        // When both dates are set but neither parses, the window is open. When one is unparseable
        // and the other absent, the result falls to false below.
        if (startDateString != null && startDateItem == null && endDateString != null && endDateItem == null) return true

        return when {
            // The start is inclusive and the end exclusive. In a 10:00–12:00 window, 10:00 passes
            // and 12:00 does not.
            startDateItem != null && endDateItem == null -> currentDate.after(startDateItem) || currentDate == startDateItem
            startDateItem == null && endDateItem != null -> currentDate.before(endDateItem)
            startDateItem != null && endDateItem != null -> (currentDate.after(startDateItem) || currentDate == startDateItem) && currentDate.before(endDateItem)
            else -> false
        }
    }

    fun parseDate(s: String?): Date? {
        if (s.isNullOrBlank()) return null
        // SimpleDateFormat is not thread-safe, so the formats are built on each call. Both parse
        // as UTC.
        val sdfIso8601: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        val sdfUs: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // The ISO form with millis and a literal 'Z' is tried first. An ISO failure is logged even
        // when the US form then succeeds. Blank input returns null without logging.
        return try {
            sdfIso8601.parse(s)
        } catch (e: ParseException) {
            try {
                AppLogger.logger.error("Failed to parse iso date", e)
                sdfUs.parse(s)
            } catch (e: ParseException) {
                AppLogger.logger.error("Failed to parse us date", e)
                null
            }
        }
    }
}
