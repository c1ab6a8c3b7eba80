package app.teaser

import app.appcontrol.AppControlState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.endOnlineStart

/**
 * The CMS's external-content placeholders on the Home tab, from the app's start online: a ThreeStep
 * placeholder draws the three-step offer (its header and its reference as the banner text); a type
 * that no feature fills (KeepMeInTheLoop) draws nothing, and the modules after it still show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class HomePlaceholdersOnlineTest {
    private val server = testing.cmsHomeServer { """
        {"type": "externalContentPlaceholder", "contentId": "offer", "externalContentType": "ThreeStep", "reference": "Spread the cost"},
        {"type": "externalContentPlaceholder", "contentId": "loop", "externalContentType": "KeepMeInTheLoop", "reference": "Loop reference"},
        {"type": "collection", "contentId": "text", "items": [{"type": "teaser", "contentId": "t1", "teaserTextPlain": "After the placeholders"}]}""" }
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun aThreeStepPlaceholderShowsTheOfferAndAnUnfilledTypeNothing() {
        val root = testing.launchCmsHome(server).get().window.decorView
        val texts = testing.drawnTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("How it works", "Spread the cost", "After the placeholders")))
        assertTrue(texts.toString(), "Loop reference" !in texts)
    }
}
