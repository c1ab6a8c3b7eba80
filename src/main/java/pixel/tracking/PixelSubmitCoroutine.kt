/*
 * Sends the pixel at the head of the shared queue over HTTPS, then removes that entry from the
 * queue. The caller passes a Uri.Builder that already holds the query parameters. run() adds the
 * scheme, host and path, issues a GET, and retries up to three times with one-second sleeps. The
 * head is polled whether the loop ends in success or runs out of attempts, so a request that never
 * succeeds is dropped.
 */
package pixel.tracking

import android.net.Uri
import android.util.Log
import app.pixel.BrPixelHolder
import app.queue.SharedQueues
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class PixelSubmitCoroutine(private val tracker: PixelTracker, private val builder: Uri.Builder) {

  fun run() {
    var success = false
    var attempts = 3

    // Three failures of any kind (a 1xx, 3xx or 5xx status, or an exception) take attempts from 3
    // to 2 to 1 to 0, which ends the loop after three requests, each followed by a one-second
    // sleep.
    while (!success && attempts > 0) {
      var openConn: HttpsURLConnection? = null
      try {
        // Setting the scheme, authority and path again on every pass rebuilds the same URL around
        // the query that was already appended.
        builder.scheme("https")
        builder.authority(BrPixelHolder.getBrPixel().moduleHost)
        builder.path("/pix.gif")
        val url = URL(builder.build().toString())

        Log.i("Submit Pixel ", builder.toString())

        val conn: HttpsURLConnection = url.openConnection() as HttpsURLConnection
        openConn = conn
        conn.requestMethod = "GET"
        conn.setRequestProperty("Cache-Control", "no-cache")
        conn.setRequestProperty("User-Agent", "Synorio/1.0.18 ${System.getProperty("http.agent")}")
        conn.defaultUseCaches = false
        conn.useCaches = false
        conn.connect()
        val responseCode: Int = conn.responseCode

        Log.i("SubmitPixel", "responseCode: $responseCode")

        // Any status outside 200–299 lands here, but a 4xx such as 404 counts as success and ends
        // the loop after a single request.
        if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
          // The error body is drained and discarded, because only the status code decides the
          // outcome.
          conn.errorStream?.use { it.readBytes() }
          // Client errors are not retried.
          if (responseCode in 400..499) {
            success = true
          } else {
            if (attempts > 0) {
              --attempts
              try {
                Thread.sleep((1000).toLong())
              } catch (interrupted: InterruptedException) {
              }
            } else {
              throw Exception("Retry Failed: Total " + 3 + " attempts made at interval " + 1000 + "ms")
            }
          }
        } else {
          val input = conn.inputStream
          input.bufferedReader().use { reader ->
            reader.readText()
          }

          input.close()
          success = true
        }
      } catch (e: Exception) {
        Log.e("SubmitPixel", "Error: " + e.localizedMessage)
        if (attempts > 0) {
          --attempts
          try {
            Thread.sleep((1000).toLong())
          } catch (interrupted: InterruptedException) {
          }
        } else {
          throw Exception("Retry Failed: Total " + 3 + " attempts made at interval " + 1000 + "ms")
        }
      } finally {
        openConn?.disconnect()
      }
    }
    // Removes the entry that submitPixel peeked, so the next queued pixel reaches the head.
    SharedQueues.queue.poll()
  }
}
