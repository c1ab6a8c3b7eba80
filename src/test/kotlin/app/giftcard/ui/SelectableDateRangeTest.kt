package app.giftcard.ui

import java.time.LocalDate
import java.time.ZoneId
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

    private fun offered(range: SelectableDateRange, vararg days: LocalDate) =
        days.map { range.isSelectableDate(it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()) }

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
}
