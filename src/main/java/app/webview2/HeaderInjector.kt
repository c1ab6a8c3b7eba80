/*
 * Acts as a Ktor request-builder block that stamps a call with sensor data and a fixed consumer
 * header, then copies the headers of the originating WebView request.
 */
package app.webview2

import android.webkit.WebResourceRequest
import app.platform.SensorDataProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import java.util.Locale

class HeaderInjector(val request: WebResourceRequest?) : (HttpRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.header("X-acf-sensor-data".uppercase(Locale.ROOT), SensorDataProvider.sensorData())
        requestBuilder.header("X-NXAPIConsumer", "Android")

        // A null request adds only the two fixed headers.
        request?.requestHeaders?.forEach { (key, value) ->
            requestBuilder.header(key, value)
        }
    }
}
