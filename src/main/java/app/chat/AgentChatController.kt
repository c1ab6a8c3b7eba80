/*
 * Connects the chat page running in a WebView to native code: each @JavascriptInterface method
 * either forwards an event to the AgentChatListener, reads or writes ChatStorage, or posts a
 * Runnable to the main looper. Bridge calls arrive off the main thread, so anything touching the
 * WebView is posted first. For secret and identity-token expiry, the listener gets a callback; the
 * Result it delivers is turned by resolveCallbackScript into a script, which is then evaluated in
 * the WebView.
 */
package app.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class AgentChatController(
    val context: Context?,
    val storage: ChatStorage?,
    val listener: AgentChatListener?,
    val dataHolder: FileChooserHandler,
    val webView: WebView,
) {
    /**
     * Bound to the main looper so WebView work runs on the UI thread; the open, secret and
     * identity-token paths share it, while onPrint builds its own handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onOpen() {
        mainHandler.post(ConnectionRunnable(this))
        // This overload always reports true; the Boolean overload passes the page's flag instead.
        listener?.setOpen(true)
    }

    @JavascriptInterface
    fun onOpen(listenUploads: Boolean) {
        mainHandler.post(ConnectionRunnable(this))
        listener?.setOpen(listenUploads)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun onTransfer(dataJSONStr: String) {
        val json: JSONObject
        try {
            // Malformed JSON is logged and the method returns without notifying the listener, so
            // this parse never throws out of the method.
            json = JSONObject(dataJSONStr)
        } catch (e: JSONException) {
            Log.e("AgentChatController", "Cannot parse transfer JSON data", e)
            return
        }

        // Missing flags read as false, and a missing data array leaves fields empty.
        val isSynchronous = json.optBoolean("isSynchronous")
        val isContactCenter = json.optBoolean("isContactCenter")
        val optData = json.optJSONArray("data")

        val fields = mutableMapOf<String, String>()
        if (optData != null) {
            for (i in 0 until optData.length()) {
                // An entry that is not an object or lacks key or value throws JSONException to the
                // caller, unlike the parse failure above.
                val obj = optData.getJSONObject(i)
                val key = obj.getString("key")
                val value = obj.getString("value")
                // A repeated key overwrites the earlier one, e.g. entries a=1 then a=2 leave a=2.
                fields[key] = value
            }
        }

        val data = TransferData(isSynchronous, isContactCenter, fields)
        listener?.transferData(data)
    }

    @JavascriptInterface
    fun onEndChat() {
        listener?.endChat()

        dataHolder.fieldValue?.let {
            // fails when the status is missing
            it.status!!
        }
    }

    @JavascriptInterface
    fun onPrint(url: String, data: String) {
        val result = Ref.ObjectRef<Any?>()

        // The transcript load is handed to the main thread together with an empty result holder.
        Handler(Looper.getMainLooper()).post(LoadTranscriptRunnable(this, url, data, result))
    }

    @JavascriptInterface
    fun onAgentMessageEnd() {
        listener?.onAgentMessageEnd()
    }

    @JavascriptInterface
    fun onConversationStart(conversationID: String) {
        listener?.onConversationStart(conversationID)
    }

    @JavascriptInterface
    fun onExternalAgentJoin(agentName: String?, agentImageUrl: String?) {
        listener?.onExternalAgentJoin(agentName, agentImageUrl)
    }

    @JavascriptInterface
    fun onShowConversationList() {
        listener?.showConversationList()
    }

    @JavascriptInterface
    fun onHideConversationList() {
        listener?.hideConversationList()
    }

    @JavascriptInterface
    fun onSecretExpiry(secretName: String, callbackId: String) {
        // The listener may answer later; the resolving script is posted with kind 0, so
        // DispatchRunnable2 evaluates it in this controller's WebView.
        listener?.requestSecret(secretName, { mainHandler.post(DispatchRunnable2(this, resolveCallbackScript(it, callbackId), 0)) })
    }

    @JavascriptInterface
    fun onUserIdentityTokenExpiry(callbackId: String) {
        // Same flow as secret expiry, but EvaluateJsRunnable evaluates the script directly.
        listener?.requestIdentityToken { mainHandler.post(EvaluateJsRunnable(this, resolveCallbackScript(it, callbackId))) }
    }

    @JavascriptInterface
    fun storeValue(key: String, value: String) {
        storage?.store(key, value)
    }

    @JavascriptInterface
    fun getStoredValue(key: String): String? {
        // Returns null without storage or in NONE mode; otherwise only the in-memory cache is
        // read, so a key absent there yields null.
        return if (storage != null && storage.mode != StorageMode.NONE) {
            storage.cache[key]
        } else {
            null
        }
    }

    @JavascriptInterface
    fun clearStorage() {
        // The cache is always emptied; saved preferences are cleared only in DISK mode,
        // asynchronously through apply.
        storage?.let {
            it.cache.clear()
            if (it.mode == StorageMode.DISK) {
                it.prefs?.edit()?.clear()?.apply()
            }
        }
    }

    /**
     * JSONObject.quote escapes callbackId into a JavaScript string literal, e.g. abc becomes
     * "abc"; success passes null as the second argument, and error adds a third quoted message
     * argument.
     */
    private fun resolveCallbackScript(result: Result, callbackId: String): String {
        return when (result) {
            is Result.SuccessResult -> "window.__sierraAndroidResolveCallback(${JSONObject.quote(callbackId)}, null);"
            is Result.ErrorResult -> {
                val message = null
                "window.__sierraAndroidResolveCallback(${JSONObject.quote(callbackId)}, null, ${JSONObject.quote(message)});"
            }
        }
    }
}
