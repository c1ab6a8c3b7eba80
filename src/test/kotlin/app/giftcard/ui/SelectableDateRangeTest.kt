package app.giftcard.ui

import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import product.category.ProductCategory

/**
 * The days a card's delivery calendar offers: a gift card's are weekdays after the first day, up to
 * the last, less the card's excluded dates; an e-gift card's are all days from the first to the last.
 */
class SelectableDateRangeTest {
    private val first = LocalDate.of(2026, 12, 15) // a Tuesday
    private val last = first.plusMonths(12)

    // The picker hands each day over as its UTC midnight.
    private fun offered(range: SelectableDateRange, vararg days: LocalDate) =
        days.map { range.isSelectableDate(it.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()) }

    @Test
    fun aGiftCardIsDeliveredOnWeekdaysAfterTheFirstDayThatArentExcluded() {
        val range = SelectableDateRange(ProductCategory.GIFTCARD, listOf("2026-12-24T00:00:00"), first, last)
        // The first day, the next, a Saturday, an excluded day, the last day, the day after it.
        assertEquals(listOf(false, true, false, false, true, false),
            offered(range, first, first.plusDays(1), LocalDate.of(2026, 12, 19), LocalDate.of(2026, 12, 24), last, last.plusDays(1)))
    }

    @Test
    fun anEGiftCardIsDeliveredOnAnyDayFromTheFirstToTheLast() {
        val range = SelectableDateRange(ProductCategory.DRANOTO, null, first, last)
        assertEquals(listOf(false, true, true, true, true, false),
            offered(range, first.minusDays(1), first, LocalDate.of(2026, 12, 19), LocalDate.of(2026, 12, 24), last, last.plusDays(1)))
    }

    @Test
    fun aDeviceWestOfUtcIsOfferedTheSameDays() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val range = SelectableDateRange(ProductCategory.GIFTCARD, null, first, last)
            // Saturday 19 and Monday 21 December.
            assertEquals(listOf(false, true), offered(range, LocalDate.of(2026, 12, 19), LocalDate.of(2026, 12, 21)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
