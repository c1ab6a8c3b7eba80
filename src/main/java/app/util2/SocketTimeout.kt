/*
 * Acts as a timeout hook for a socket. j closes the socket and logs failures instead of throwing
 * them, and newTimeoutException builds a SocketTimeoutException that chains any given cause.
 */
package app.util2

import f20.c_2
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketTimeout(val socket: Socket) : c_2() {

  override fun j() {
    try {
      socket.close()
    } catch (e: Exception) {
      s_2.a.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // An AssertionError is logged only when s_2.a(e) returns true; any other is rethrown.
      if (s_2.a(e)) {
        s_2.a.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }

  fun newTimeoutException(cause: IOException?): IOException {
    val exception = SocketTimeoutException("timeout")
    if (cause != null) {
      exception.initCause(cause)
    }
    return exception
  }
}
