/*
 * Evaluates the given script in the controller's WebView and ignores its result.
 */
package app.chat

class EvaluateJsRunnable(val controller: AgentChatController, val jsCode: String) : Runnable {
  override fun run() = controller.webView.evaluateJavascript(jsCode, null)
}
