package start

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sofa page from the start command on the stand-in: a sofa link opens the sofa as configured,
 * its feet and then its range are changed on their option screens (each choice reloads the sofa),
 * its delivery information opens; a sofa the catalogue doesn't hold shows the error and a reload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi") // the start command's screen
class SofaOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theSofasFeetAndRangeChangeAndItsDeliveryInformationOpens() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://store-uk.example/homeware/sofas-chairs/harlow")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Classic 3 Seater", "£899", "Oak", "Linen Blend Grey", "Delivery and returns")))

        run.steps("tap:Change FEET;tap:Chrome")
        assertTrue(run.texts().toString(), "Change Feet: Chrome" in run.texts())
        run.steps("tap:Select;tap:Change STYLE;tap:Deep;tap:Select")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Deep 3 Seater", "£1049", "Delivered in 8 weeks", "Chrome")))
        assertTrue(run.server!!.calls.toString(), run.server.calls.any { "GetSBCContent?Url=harlow%3Frange%3DDeep%26feet%3DChrome%26" in it })

        run.steps("tap:Delivery and returns")
        assertTrue(run.texts().toString(), "Delivery and returns" in run.texts() && run.texts().any { "Two-person delivery to the room of your choice" in it })

        run.steps("link:https://store-uk.example/homeware/sofas-chairs/hartley")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Something went wrong, please try again", "Try again")))
    }
}
