package app.bag.notification

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import app.bag.BagNotification
import app.shoppingbag.dto.ShoppingBagItemDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idle
import testing.texts

/** The message under a confirmed bag line: flowers and plants warn (whatever the case), before any free gift. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationContentTest {
    private val gift = ShoppingBagItemDTO(description = "Free Tote", isFreeGiftItem = true)

    private fun messages(vararg lines: BagNotification): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Column { lines.forEach { NotificationContent.notificationItemContent(it) } } }
        idle()
        return texts(activity.window.decorView)
    }

    @Test
    fun aFlowersLineWarnsAndOtherLinesShowTheirFreeGift() {
        val flowers = BagNotification(ShoppingBagItemDTO(itemCategory = "PLANTS"), false, "", gift)
        val shirt = BagNotification(ShoppingBagItemDTO(itemCategory = "Shirts"), false, "", gift)

        assertEquals(
            listOf("Flowers and plants are delivered separately", "Free gift added to your bag", "Free Tote"),
            messages(flowers, shirt),
        )
    }
}
