package totalplatform.features.pdp.viewmodel

import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.pdp.PdpAnalyticsTracker
import app.pdp.mapper.ProductRowBuilder
import app.pdp.model.PdpState
import app.product2.PdpData
import app.product2.PdpImagery
import app.product2.PdpOption
import app.product2.PdpVariantData
import app.size.SizeItem
import app.sync.SyncOperations
import appcontrol.FeatureFlags
import bag.addtobag.ShoppingBagAddItemRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sizeguide.data.SizingGuideSource
import uk.co.welnevio.android.App
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference

/** A sale event item's page as App's Koin modules make it in the store realm: choosing a size adds it; with no variants it stays loading. */
@RunWith(RobolectricTestRunner::class)
class PdpDataViewModelTest {
    private val added = mutableListOf<ShoppingBagAddItemRequest>()

    /** The bag keeps what is added; the delegates of other parts that App's modules don't bind yet do nothing. */
    private inline fun <reified T> inert(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        if (method.name == "addItem") added += args[0] as ShoppingBagAddItemRequest
        when (method.returnType) {
            Boolean::class.javaPrimitiveType -> false
            List::class.java -> emptyList<Any>()
            else -> Unit
        }
    } as T

    @After
    fun stop() = stopKoin()

    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /** The item's page as the store realm makes it. */
    private fun page(item: PdpData): PdpDataViewModel {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules + module {
            single<SyncOperations> { inert() }
            single<ProductRowBuilder> { inert() }
            single<PdpAnalyticsTracker> { inert() }
            single<SizingGuideSource> { inert() }
        }, allowOverride = true)
        val scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
        return scope.get<PdpDataViewModel> { parametersOf("sale-2", item) }
    }

    @Test
    fun choosingASizeAddsOneOfThatSizeToTheBag() {
        val item = PdpData(
            id = "S100",
            title = "Linen dress",
            imagery = PdpImagery(largeImage = "dress.jpg"),
            variants = listOf(PdpVariantData(options = listOf(PdpOption(sizeCode = "10", title = "10"), PdpOption(sizeCode = "12", title = "12")))),
        )
        val page = page(item)
        waitFor { page.state.value is PdpState.ItemDetails }
        page.onSizeSelectionChanged(SizeItem("12", "12", ""))
        waitFor { added.isNotEmpty() }
        assertEquals(listOf("S100" to "12"), added.map { it.itemNumber to it.optionNumber })
        assertEquals(1, added.single().quantity)
    }

    @Test
    fun anItemWithNoVariantsStaysLoadingWithoutACrash() {
        val crash = AtomicReference<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash.set(e) }
        try {
            val page = page(PdpData(id = "S101", title = "Scarf"))
            waitFor { crash.get() != null }
            assertEquals(null, crash.get())
            assertEquals(PdpState.LoadingState, page.state.value)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
