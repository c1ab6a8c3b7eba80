package testing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.TimeUnit
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import uk.co.welnevio.android.MainActivity

/**
 * A local server for the Home tab online: [other] sees each request first and may answer it; the
 * rest get the UK's country data and the CMS page `root`, whose main placement holds the modules
 * [content] gives (given the server's address).
 */
fun cmsHomeServer(other: (HttpExchange) -> String? = { null }, content: (local: String) -> String): HttpServer {
    lateinit var local: String
    val server = localServer { exchange ->
        (other(exchange) ?: when (exchange.requestURI.rawPath) {
            "/next-countryData-20260520.json" -> ukCountryData(local)
            "/cms2/api/v1/next/gb/en/page/root" -> """{"version": "1", "data": {"externalPageId": "root", "title": "Home",
                "lastChangedTimestamp": 1, "locale": "en-GB", "placements": [{"name": "main", "content": [${content(local)}]}]}}"""
            else -> null
        })?.let { 200 to it }
    }
    local = "http://127.0.0.1:${server.address.port}"
    return server
}

/**
 * Starts the app online in the UK with its country data from [server]; [beforeHome] runs in the
 * started app, then the launch arguments switch the CMS home page on and point the website at
 * [server].
 */
fun launchCmsHome(server: HttpServer, beforeHome: () -> Unit = {}): ActivityController<MainActivity> {
    val local = "http://127.0.0.1:${server.address.port}"
    countryDataFrom(local)
    val controller = launchOnlineInUk()
    beforeHome()
    controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tpappiumtests://start/features=enable:homepagejson,Website=$local/")))
    repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
    return controller
}

/** The texts under [root], read after a frame has been drawn (which lays out the lazy lists). */
fun drawnTexts(root: View): List<String> {
    root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    return texts(root)
}
