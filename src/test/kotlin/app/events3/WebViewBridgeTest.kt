package app.events3

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How the page's bridge calls read as events: names in any case, the aliases, the content's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewBridgeTest {
    private fun events(vararg calls: Pair<String, String>): List<ViewEvent> {
        val events = mutableListOf<ViewEvent>()
        val bridge = WebViewBridge({ events += it }, {})
        calls.forEach { (name, content) -> bridge.transferWebEventToApp(name, content) }
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun namesAndContentsReadAsTheirEvents() {
        assertEquals(
            listOf(
                ViewEvent.AuthenticationState(true), ViewEvent.AuthenticationState(false), ViewEvent.BagReconciledStaff,
                ViewEvent.ContinueShopping(true), ViewEvent.ContinueShopping(false), ViewEvent.AccountNumber("100200"),
                ViewEvent.BasketAdded(BasketItemData("201-001", 2)),
            ),
            events("Authenticated" to " TRUE ", "authenticated" to "yes", "staff" to "", "continueshopping" to "error",
                "continueShopping" to "Error", "accountNumber" to "100200", "basketAdded" to """{"productId":"201-001","quantity":2}"""),
        )
    }

    @Test
    fun creditAccountTypesMatchInAnyCaseAndOthersAreNotSetOrUnknown() {
        assertEquals(
            listOf(
                ViewEvent.CreditAccountType(CreditAccountKind.NP), ViewEvent.CreditAccountType(CreditAccountKind.NP3),
                ViewEvent.CreditAccountType(CreditAccountKind.NOTSET), ViewEvent.Unknown("Timer", "webview_ready"),
            ),
            events("creditaccounttype" to "np", "creditaccounttype" to "NP3", "creditaccounttype" to "", "Timer" to "webview_ready"),
        )
    }
}
