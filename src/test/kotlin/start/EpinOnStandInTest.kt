package start

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The promo code / e-PIN entry from the start command on the stand-in: an empty field is refused
 * by the app, an unknown code by the stand-in with its message, and the data's code is taken and
 * shows in the bag as its incentive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EpinOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    private fun assertShows(vararg texts: String) = assertTrue(run.texts().toString(), run.texts().containsAll(texts.toList()))

    @Test
    fun anEmptyFieldAndAnUnknownCodeAreRefusedAndTheDatasCodeIsTaken() {
        run.launch().steps(
            "tap:United Kingdom;tap:Confirm;link:https://store-uk.example/addtobag/?itemnumbers=20100102;tap:VIEW BAG;" +
                "link:https://store-uk.example/epin;tap:SUBMIT CODE"
        )
        assertShows("Please enter a promo code or e-PIN")
        run.steps("type:SAVE50;tap:SUBMIT CODE")
        assertShows("Sorry, the code SAVE50 is not valid")
        run.steps("back;link:https://store-uk.example/epin;type:WELCOME10;tap:SUBMIT CODE")
        assertShows("Code applied", "Your code has been applied to your bag")
        run.steps("tap:CONTINUE SHOPPING;tap:Bag")
        assertShows("Subtotal", "£24", "10% off your order", "-£2.40", "£21.60")
    }
}
