package totalplatform.core.webcommon

import app.webview3.AppRoute
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which page a website screen opens. */
class WebViewModelTest {
    @Test
    fun aFullUrlOpensAsItIsAndOtherwiseTheRoutesPathOnTheWebsite() {
        assertEquals("https://shop.example/stores", WebViewModel.pageUrl(AppRoute.UNHANDLED, "https://shop.example/stores", "https://shop.example/"))
        assertEquals("https://shop.example/account/app", WebViewModel.pageUrl(AppRoute.ACCOUNT, null, "https://shop.example/"))
        assertEquals("https://shop.example/en/account/app", WebViewModel.pageUrl(AppRoute.ACCOUNT, "orders", "https://shop.example/en"))
    }
}
