package app.analytics.bag

import android.os.Bundle
import app.bag2.BagItemData
import app.bag2.ShoppingBagItemType
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.shoppingbag.dto.ShoppingBagItemDTO
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import consent.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/** The bag's analytics listener as App's Koin start binds it, over the analytics service. */
@RunWith(RobolectricTestRunner::class)
class ShoppingBagTrackerTest {

    @After
    fun stop() = stopKoin()

    private fun line(number: String, type: String? = null, reference: String? = null) = SaveForLaterActions.Item(
        BagItemData(ShoppingBagItemDTO(itemNumber = number, description = "Shirt", price = 12.5, quantity = 2,
            fulfilmentType = type, customItemReference = reference))
    )

    @Test
    fun theBagViewReachesTheAnalyticsTrackers() {
        val states = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
        (GlobalContext.get().get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))
        val listener = GlobalContext.get().get<ShoppingBagListener>()

        listener.onBagUpdated(listOf(line("ab-123")), 25.0, false)

        val (name, params) = Firebase.analytics.loggedEvents.last()
        assertEquals("view_cart", name)
        val item = params!!.getParcelableArray("items")!!.single() as Bundle
        assertEquals(listOf("AB123", "View Cart Items", "0_"),
            listOf(item.getString("item_id"), item.getString("item_list_name"), item.getString("index")))
    }

    @Test
    fun aRemovedFlowerNamesItsSiblings() {
        val tracker = ShoppingBagTracker(GlobalContext.get().get())
        val flower = ShoppingBagItemType.FLOWER.fulfilmentType
        val main = line("A", flower, "r1")
        val bag = listOf(main, line("B", flower, "r1"), line("C", flower, "r2"))

        assertEquals("Multi | A, B", tracker.formatItemTitle(main, bag, false))
        assertEquals("Timeout | A, B", tracker.formatItemTitle(main, bag, true))
        assertEquals("Main Item | C", tracker.formatItemTitle(bag[2], bag, false))
        assertEquals(null, tracker.formatItemTitle(line("D"), bag, false))
    }
}
