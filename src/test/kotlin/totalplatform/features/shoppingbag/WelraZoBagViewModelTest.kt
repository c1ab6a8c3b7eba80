package totalplatform.features.shoppingbag

import android.os.Looper
import app.analytics.bag.ShoppingBagListener
import app.evvoro.api.FeatureFlags
import app.locale.LocaleDataProvider
import app.product.model.StockOptions
import app.shoppingbag.dto.ShoppingBagContentDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import app.sync.SyncOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.ServiceLocator
import notification.BagNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import totalplatform.features.shoppingbag.viewmodel.WelraZoBagViewModel
import java.lang.reflect.Proxy

/**
 * The sale-event bag's rules over the agent's bag: a line being edited keeps the user's choices
 * across a bag refresh, a size pick takes the option's stock text, an update sends the edited line
 * and waits for the bag, and lines of a kind with a notice raise it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelraZoBagViewModelTest {
    private val items = MutableStateFlow<List<ShoppingBagItemDTO>?>(null)
    private val calls = mutableListOf<String>()
    private val sizes = listOf(StockOptions("05", "LowStock", "Only 2 left", "12 - Only 2 left"))

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

    private val agent: SyncOperations = proxy { name, args ->
        when (name) {
            "getItems" -> items.filterNotNull()
            "getState" -> items.filterNotNull().let { flow -> kotlinx.coroutines.flow.flow { flow.collect { emit(ShoppingBagContentDTO(itemCount = it.size, items = it)) } } }
            "getPendingFlow" -> if (args.size > 1) sizes else MutableStateFlow(BagNotification.NONE)
            else -> { calls += name + args.dropLast(1).toList(); Unit }
        }
    }
    private val flags = object : FeatureFlags by proxy<FeatureFlags>({ _, _ -> null }) {
        override suspend fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override suspend fun getString(key: String, defaultValue: String) = defaultValue
    }

    private fun viewModel() = WelraZoBagViewModel(
        agent, flags, proxy<ShoppingBagListener> { _, _ -> null }, proxy<ServiceLocator> { _, _ -> null },
        Dispatchers.Main.immediate, NavigationManager(Tab.entries, Navigator(), Tab.Home),
        proxy<LocaleDataProvider> { _, _ -> "GB" },
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun line(quantity: Int = 1, price: String = "£10", fulfilment: String? = null) = ShoppingBagItemDTO(
        itemId = 7, itemNumber = "123456", optionNo = "04", quantity = quantity, totalPriceFormatted = price,
        description = "Dress", sizeDescription = "10", fulfilmentType = fulfilment,
    )

    @Test
    fun editedLineKeepsChoicesAcrossRefreshAndUpdateSendsIt() {
        val model = viewModel()
        items.value = listOf(line())
        idle()
        val plain = model.itemsStates.value.single() as SaveForLaterActions.Item
        model.editItem(plain)
        idle()
        val editing = model.itemsStates.value.single() as SaveForLaterActions.EditItem
        assertEquals(listOf("12 - Only 2 left"), editing.item.selectableSizes)

        model.changeQuantity(editing, 3)
        model.changeSize(model.itemsStates.value.single() as SaveForLaterActions.EditItem, "12", sizes.single())
        idle()
        items.value = listOf(line(price = "£11"))
        idle()
        val kept = model.itemsStates.value.single() as SaveForLaterActions.EditItem
        assertEquals(3, kept.quantity)
        assertEquals("12", kept.selectedSize)
        assertEquals("05", kept.optionId)
        assertEquals("Only 2 left", kept.item.stockStatus)

        model.updateItem(kept)
        idle()
        assertTrue(model.itemsStates.value.single() is SaveForLaterActions.UpdatingItem)
        assertEquals(listOf("createRecord[7, 3, Dress, 05, 123456]"), calls)
        items.value = listOf(line(quantity = 3, price = "£33"))
        idle()
        val refreshed = model.itemsStates.value.single() as SaveForLaterActions.Item
        assertEquals("£33", refreshed.item.formattedPrice)
        assertEquals(3, refreshed.item.quantity)
    }

    @Test
    fun unchangedEditReturnsToLineWithoutRequest() {
        val model = viewModel()
        items.value = listOf(line())
        idle()
        model.editItem(model.itemsStates.value.single() as SaveForLaterActions.Item)
        idle()
        model.updateItem(model.itemsStates.value.single() as SaveForLaterActions.EditItem)
        idle()
        assertTrue(model.itemsStates.value.single() is SaveForLaterActions.Item)
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun closingTheBannerClearsTheNoticeAndCancelsNoPendingRequest() {
        viewModel().closeBanner()
        assertEquals(listOf("closeBanner[]"), calls)
    }

    @Test
    fun flowerLinesRaiseTheirNotice() {
        val model = viewModel()
        items.value = listOf(line(fulfilment = "Flowers"), line())
        idle()
        assertEquals(listOf(BagNotification.FLOWERS_ITEM), model.additionalBagInformation.value)
        assertEquals(false, model.bagState.value.emptyBag)
    }
}
