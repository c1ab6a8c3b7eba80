package start

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Messages and scan from the start command on the stand-in: two pushes show their notifications and
 * the one opened goes to its link's product; the AI shopper button (the stand-in's flag) opens the
 * shopper and closes; a camera frame without a barcode leaves the scanner open, one with a barcode
 * opens the product it names.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesAndScanOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun pushesOpenTheirLinkTheShopperOpensAndAScannedBarcodeOpensItsProduct() {
        run.launch().steps(
            "tap:United Kingdom;tap:Confirm;push:title=Summer linen,text=Linen shirts,link=https://store-uk.example/style/201-003;" +
                "push:title=New in,text=Chelsea boots,link=https://store-uk.example/style/103-002"
        )
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Summer linen", "Linen shirts", "New in", "Chelsea boots")))
        run.steps("tap:New in")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Chelsea Boots", "£48", "Summer linen")))
        assertFalse(run.texts().toString(), "New in" in run.texts())

        run.steps("back;tap:Ai Shopper")
        assertTrue(run.texts().toString(), "AI Assistant" in run.texts())
        run.steps("tap:Close;tap:Search;tap:Scan a barcode;scan:src/main/res/drawable/barcode_m_default.png")
        assertTrue(run.texts().toString(), "Point the camera at a barcode" in run.texts())
        run.steps("scan:src/test/resources/start/barcode-101-001.png")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Linen Midi Dress", "£38", "101-001")))
    }
}
