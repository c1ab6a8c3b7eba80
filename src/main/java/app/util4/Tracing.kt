/*
 * Forwards a trace message to Api29Tracing on API 29 and above, and does nothing below that.
 */
package app.util4

import android.os.Build
import app.media.player.Api29Tracing

object Tracing {
  fun traceEvent(context: Long, message: String) {
    if (Build.VERSION.SDK_INT >= 29) {
      Api29Tracing.trace(context, message)
    }
  }
}
