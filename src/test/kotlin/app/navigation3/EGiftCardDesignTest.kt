package app.navigation3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import product.category.ProductCategory
import testing.idle

/**
 * An e-gift card whose catalogue offers two designs (two colours): the page preselects the first,
 * its Design row lists both, and the design chosen there is the one added to the bag.
 */
class EGiftCardDesignTest : EVoucherPageTest() {
    override fun answer(path: String): String {
        val catalogue = giftCardCatalogue()
        val colour = catalogue.substringAfter("\"Colours\": [").substringBefore("], \"ComingSoon\"")
        return catalogue.replace(colour, colour + ", " + colour.replace("G00123", "G00456"))
    }

    @Test
    fun theDesignChosenIsTheOneAdded() {
        openAndChoose(ProductCategory.DRANOTO, "app.egiftcardpdp.is-enabled")
        // The item number (G00123) shows above the rows.
        fun designs() = shown().filter { it.startsWith("G00") }.sorted()
        assertEquals(listOf("G00123", "G00123"), designs())
        tap("Design")
        tap("G00456")
        assertEquals(listOf("G00123", "G00456"), designs())
        tap("Add to bag")
        repeat(5) { if ("Save details" !in shown()) idle() }
        fillForm("ann@example.com")
        tap("Save details")
        tap("Add to bag")
        repeat(10) { if (requests.none { it.startsWith("POST") }) idle() }
        val add = requests.single { it.startsWith("POST") }
        assertTrue(add, "\"itemNumber\":\"G00456\"" in add)
    }
}
