package app.pdp

import app.pdp.countdown.CountdownTimerResponse
import app.pdp.state.PdpState
import app.pdp.state.QuickBuyAction
import app.pdp.state2.AvailabilityState
import app.quickbuy.tracking.PurchaseStateResolver
import app.size.Size
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pdp.repo.CountdownTimerRepository
import java.time.Instant

/** The rules of the product page's delegates: what a quick buy does, and the delivery countdown. */
class PdpDelegatesTest {
    private val summary = PdpState.ProductSummary(title = "Linen shirt", formattedPrice = "£30", formattedSalePrice = null,
        formattedOriginalPrice = null, itemNumber = "123456", showItemNumber = true)

    private fun sizes(count: Int) = PdpState.SizeSelector("123456", List(count) { Size("$it", "Size $it", "£30") }, false)

    @Test
    fun aQuickBuyShowsTheSheetOnlyWhenThereIsAChoice() {
        val resolver = PurchaseStateResolver()
        assertEquals(QuickBuyAction.Empty, resolver.determineNextAction(emptyList()))
        assertEquals(QuickBuyAction.AddToBag, resolver.determineNextAction(listOf(summary, sizes(1))))
        assertEquals(QuickBuyAction.ShowQuickBuy("123456", ""), resolver.determineNextAction(listOf(summary, sizes(3))))
    }

    private fun countdown(running: Boolean, timer: Result<CountdownTimerResponse>) = CountdownTimerDelegate(
        object : CountdownTimerRepository {
            override suspend fun fetchAll() = running
            override suspend fun fetchByCode(cdtCode: String) = timer
        },
        now = { Instant.parse("2026-12-15T10:00:00Z") },
    )

    @Test
    fun theCountdownShowsTheTimeLeftOnlyForARunningTimerWithItsBanner() = runBlocking {
        val timer = Result.success(CountdownTimerResponse("2026-12-15T11:30:05Z", "true"))
        val shown = countdown(true, timer).apply { loadCountdownTimerData("123456") }
        assertEquals(AvailabilityState.Available("01:30:05"), shown.getTimersState().value)
        val notRunning = countdown(false, timer).apply { loadCountdownTimerData("123456") }
        assertEquals(AvailabilityState.Idle, notRunning.getTimersState().value)
        val ended = countdown(true, Result.success(CountdownTimerResponse("2026-12-15T09:00:00Z", "true"))).apply { loadCountdownTimerData("123456") }
        assertEquals(AvailabilityState.Idle, ended.getTimersState().value)
        val failed = countdown(true, Result.failure(IllegalStateException())).apply { loadCountdownTimerData("123456") }
        assertEquals(AvailabilityState.Idle, failed.getTimersState().value)
    }
}
