package start

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Gift cards from the start command on the stand-in (their pages' flags on in its data): an e-gift
 * card's second design, a value, the recipient's details with today's date, a mistyped email that
 * stops the details until it is mended, and the add to the bag; a gift card's value, the addresses
 * that the postcode lookup finds, the delivery options that the value allows, and the add. The bag
 * then holds both lines at their values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class GiftCardsOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun anEGiftCardAndAGiftCardGoToTheBagWithTheirDetails() {
        val today = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.ENGLISH).format(LocalDate.now())
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://store-uk.example/style/e00456s1;tap:Design")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("E-Gift Card", "£10 - £50", "E00456", "E00457")))
        run.steps("tap:E00457;tap:Choose a value;tap:£25;tap:Add to bag;type:Ann;tap:Your name;type:Bob;tap:Recipient's email;type:ann@;" +
            "tap:Message (optional);type:Happy birthday;tap:Today, $today;tap:Save details")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Enter a valid email address", "Save details")))
        run.steps("tap:Recipient's email;type:example.com;tap:Save details;tap:Add to bag")
        assertTrue(run.server!!.calls.toString(), run.server.calls.any { it.endsWith("/bag/addegiftvoucher") })

        run.steps("link:https://store-uk.example/style/g00123s1;tap:Choose a value;tap:£150;tap:Add the recipient's details;type:Ann;" +
            "tap:Last name;type:Lee;tap:Address line 1;type:1;tap:Postcode;type:LE1 1AA;tap:Find address")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("1 High Street, Old Town, Leicester, LE1 1AA", "12 High Street, Leicester, LE1 1AA")))
        run.steps("tap:1 High Street, Old Town, Leicester, LE1 1AA;tap:Save details;tap:Choose a delivery date")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Tracked delivery 1-2 days (£3.50)", "Delivery on a chosen day (£5)")))
        assertFalse(run.texts().toString(), run.texts().any { it.startsWith("Standard delivery") })
        run.steps("tap:Tracked delivery 1-2 days (£3.50);tap:Confirm;tap:Add to bag;tap:Bag")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("E-Gift Card", "£25", "ann@example.com", "Gift Card", "£150", "£175")))
    }
}
