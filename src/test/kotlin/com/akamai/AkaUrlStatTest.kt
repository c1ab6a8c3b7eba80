package com.akamai

import com.akamai.android.sdk.net.AkaURLDefStreamHandler
import com.akamai.android.sdk.net.AkaUrlStat
import com.akamai.android.sdk.net.AkaUrlStatCollector
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Connections opened through the SDK's stream handler report their start and end to the collector's listeners. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AkaUrlStatTest {
    private lateinit var server: HttpServer
    private val starts = LinkedBlockingQueue<AkaUrlStat>()
    private val ends = LinkedBlockingQueue<AkaUrlStat>()
    private val requests = LinkedBlockingQueue<Triple<String, Headers, String>>()
    private val listener = object : AkaUrlStatCollector.AkaUrlStatListener {
        override fun onHandleUrlReqStart(urlEndPoint: Any?, akaUrlStat: AkaUrlStat) { starts.put(akaUrlStat) }
        override fun onHandleUrlReqEnd(urlEndPoint: Any?, akaUrlStat: AkaUrlStat) { ends.put(akaUrlStat) }
    }

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.put(Triple(exchange.requestMethod, exchange.requestHeaders, String(exchange.requestBody.readBytes())))
            val body = if (exchange.requestURI.path == "/found") "twelve bytes" else "gone"
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/found") 200 else 404, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        AkaUrlStatCollector.getInstance().addListener(listener)
    }

    @After
    fun stop() {
        AkaUrlStatCollector.getInstance().removeListener(listener)
        server.stop(0)
    }

    private fun open(url: String) = URL(null, url, AkaURLDefStreamHandler(false)).openConnection() as HttpURLConnection


    @Test
    fun aReadResponseReportsItsCodeAndSize() {
        val url = "http://127.0.0.1:${server.address.port}/found"
        val connection = open(url)
        assertEquals("twelve bytes", connection.inputStream.use { String(it.readBytes()) })

        assertEquals(URL(url), starts.poll(5, TimeUnit.SECONDS)!!.mUrl)
        val end = ends.poll(5, TimeUnit.SECONDS)!!
        assertEquals(200, end.mResponseCode)
        assertEquals(12L, end.mContentSize)
        assertEquals(connection, end.mConnection)
    }

    @Test
    fun anErrorResponseIsMeasuredOnItsErrorStream() {
        val connection = open("http://127.0.0.1:${server.address.port}/missing")
        assertEquals(404, connection.responseCode)
        assertEquals("gone", connection.errorStream.use { String(it.readBytes()) })

        val end = ends.poll(5, TimeUnit.SECONDS)!!
        assertEquals(404, end.mResponseCode)
        assertEquals(4L, end.mContentSize)
    }

    @Test
    fun aRefusedConnectionReportsTheException() {
        val port = ServerSocket(0).use { it.localPort }
        val connection = open("http://127.0.0.1:$port/")
        runCatching { connection.inputStream }

        val end = ends.poll(5, TimeUnit.SECONDS)!!
        assertEquals(0, end.mResponseCode)
        assertNotNull(end.mException)
        assertEquals(end.mException!!.message, end.mReasonPhrase)
    }

    @Test
    fun aPostBodyIsSentWhenTheConnectionOpensWithItsJoinedHeaders() {
        val connection = open("http://127.0.0.1:${server.address.port}/found")
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.addRequestProperty("X-Tag", "a")
        connection.addRequestProperty("X-Tag", "b")
        connection.setRequestProperty("x-akamai-log", "false")
        // The body is held until the connection opens, then written to it.
        connection.outputStream.use { it.write("size=10".toByteArray()) }
        assertEquals(200, connection.responseCode)

        val (method, headers, body) = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("POST size=10", "$method $body")
        // A repeated header is one value joined by ';'; the SDK's log switch is never sent.
        assertEquals(listOf("a;b"), headers["X-Tag"])
        assertNull(headers["x-akamai-log"])
    }
}
