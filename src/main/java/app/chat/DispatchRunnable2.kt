package app.chat

import com.launchdarkly.sdk.android.f0_2
import java.io.Serializable

/**
 * Runs one of two posted actions, chosen by [kind].
 *
 * @param target The [AgentChatController] for kind 0, else an [f0_2] whose listeners are notified.
 * @param payload The JavaScript code for kind 0, else the list handed to each listener.
 * @param kind The action:
 *             - 0: Evaluate [payload] in the WebView of the [AgentChatController].
 *             - any other value: Hand [payload] to every listener of the [f0_2].
 */
class DispatchRunnable2(val target: Any, val payload: Serializable, val kind: Int) : Runnable {
  /**
   * The casts below throw ClassCastException when target or payload does not match kind; kind is
   * not checked against them first.
   */
  override fun run() = when (kind) {
    0 -> {
      val controller = target as AgentChatController
      val jsCode = payload as String
      controller.webView.evaluateJavascript(jsCode, null)
    }
    else -> {
      val holder = target as f0_2
      val data = payload as ArrayList<*>
      // Every listener in e receives the same list instance.
      holder.e.forEach { it.a(data) }
    }
  }
}
