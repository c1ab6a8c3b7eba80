/*
 * Decides which days a Material 3 date picker lets the user pick. Gift cards follow stricter rules
 * than other categories, and every category is capped at maxDate.
 */
package app.giftcard.ui

import androidx.compose.material3.SelectableDates
import product.category.ProductCategory
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class SelectableDateRange(
    val itemType: ProductCategory,
    val excludedDates: List<String>?,
    val minDate: LocalDate,
    val maxDate: LocalDate,
) : SelectableDates {

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // The day is taken in UTC, matching the picker's UTC-midnight millis.
        val date = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
        when (itemType) {
            ProductCategory.GIFTCARD -> {
                // Gift cards: strictly after the start date, weekdays only, excluding listed dates
                val exclude = (excludedDates ?: emptyList()).map { LocalDateTime.parse(it).toLocalDate() }
                val weekend = date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY
                // minDate itself is rejected while maxDate is accepted. For example, if minDate is
                // a Friday, the first selectable day is the following Monday.
                return date.isAfter(minDate) && date <= maxDate && !weekend && date !in exclude
            }

            else -> {
                // Other categories accept both bounds inclusively, weekends included.
                return date >= minDate && date <= maxDate
            }
        }
    }
}
