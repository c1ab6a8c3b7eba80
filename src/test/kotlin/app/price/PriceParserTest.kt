package app.price

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Prices read from display text: only digits and dots count; anything else that is left is no price. */
class PriceParserTest {

    @Test
    fun currencySignsAndGroupingAreDroppedAndMalformedTextGivesNoPrice() {
        assertEquals(1299.5, "£1,299.50".parsePriceToDouble()!!, 0.0)
        assertEquals(12.0, "12 EUR".parsePriceToDouble()!!, 0.0)
        assertNull("1.2.3".parsePriceToDouble())
        assertNull("".parsePriceToDouble())
        assertNull("Sold out".parsePriceToDouble())
    }
}
