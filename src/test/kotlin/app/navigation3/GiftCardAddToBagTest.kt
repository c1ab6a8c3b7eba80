package app.navigation3

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import product.category.ProductCategory
import testing.idle

/**
 * A physical gift card's page in the UK (a product page of the GIFTCARD kind): add to bag asks for
 * the recipient's details, whose address the postcode lookup finds, then for a delivery option
 * (those that the chosen value allows), and the gift card goes to the bag with them.
 */
class GiftCardAddToBagTest : EVoucherPageTest() {
    override fun answer(path: String) = if (path.endsWith("v2/addresssearch")) {
        """[{"AddressLine1": "1 High Street", "AddressLine2": "Old Town", "AddressLine3": "", "Town": "Leicester", "County": "Leics", "Postcode": "LE1 1AA"}]"""
    } else {
        // Standard delivery for £0-£100; next day only from £100; a chosen day (priority 3) at any value.
        fun option(method: String, charge: Double, min: Double, max: Double, priority: Int) = """{"DeliveryCharge": $charge, "DeliveryMethod": "$method",
            "Description": "$method delivery", "MaxValue": $max, "MinValue": $min, "Priority": $priority, "ShowCalendar": ${priority == 3}}"""
        val options = listOf(option("Standard", 2.5, 0.0, 100.0, 1), option("Next day", 5.0, 100.0, 1000.0, 2), option("Chosen day", 7.0, 0.0, 0.0, 3)).joinToString()
        giftCardCatalogue().replace("\"Name\": \"E-Gift Card\"", "\"DeliveryOptions\": [$options], \"Name\": \"Gift Card\"")
    }

    /** Waits up to 20 s for a text that starts with [text]. */
    private fun waitFor(text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (shown().none { it.startsWith(text) } && System.currentTimeMillis() < deadline) idle()
    }

    @Test
    fun theRecipientsAddressAndDeliveryGoWithTheAdd() {
        openAndChoose(ProductCategory.GIFTCARD, "app.giftcardspdp.is-enabled")
        tap("Add to bag")
        waitFor("First name")
        type("First name", "Ann")
        type("Last name", "Lee")
        type("Address line 1", "1")
        type("Postcode", "LE1 1AA")
        assertFalse(isEnabled("Save details"))
        tap("Find address")
        waitFor("1 High Street")
        assertTrue(requests.toString(), requests.any { it.startsWith("GET ") && "v2/addresssearch" in it })
        tap("1 High Street, Old Town, Leicester, LE1 1AA")
        assertTrue(isEnabled("Save details"))
        tap("Save details")

        tap("Add to bag")
        waitFor("Standard delivery")
        assertTrue(shown().none { it.startsWith("Next day") } && shown().any { it.startsWith("Chosen day delivery") })
        tap(shown().first { it.startsWith("Standard delivery") })
        tap("Confirm")
        tap("Add to bag")
        repeat(10) { if (requests.none { it.startsWith("POST") }) idle() }
        val add = requests.single { it.startsWith("POST") }
        listOf("/AddGiftCardToBag ", "\"itemId\":\"G00123\"", "\"onWebAmount\":\"02\"", "\"recipientFirstName\":\"Ann\"", "\"recipientLastName\":\"Lee\"",
            "\"addressLine1\":\"1 High Street\"", "\"addressLine5\":\"Leicester\"", "\"postcode\":\"LE1 1AA\"", "\"deliveryDate\":\"Standard delivery\"",
        ).forEach { assertTrue(add, it in add) }
    }
}
