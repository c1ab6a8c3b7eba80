package app.config

import app.appcontrol.AppConfigSource
import app.models.Country
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.proxy

/** The product page's price ranges in the country's currency: both ends, or one amount when the ends are equal or the top is zero. */
class MoneyFormatterTest {
    @Test
    fun aRangeShowsBothEndsUnlessTheyAreEqualOrTheTopIsZero() {
        val uk = Country.empty.copy(countryCodeAlpha2 = "GB", currencyCode = "GBP")
        val prices = MoneyFormatter(proxy<AppConfigSource> { if (it == "getFlagsFlow") MutableStateFlow(uk) else null })

        assertEquals("£10 - £12.50", prices.formatRange(10.0, 12.5))
        assertEquals("£10", prices.formatRange(10.0, 10.0))
        assertEquals("£5", prices.formatRange(5.0, 0.0))
    }
}
