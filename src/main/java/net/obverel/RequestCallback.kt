/*
 * Bridges OkHttp's asynchronous callback to a suspended coroutine. Each outcome is first reported
 * to CallTracer. The continuation is then either resumed with the response or failed with the
 * exception, mapped into Ktor's timeout types where it applies.
 */
package net.obverel

import app.rum.webrequest.CallTracer
import io.ktor.client.plugins.ConnectTimeoutException
import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

internal class RequestCallback(
    private val requestData: HttpRequestData,
    private val cont: CancellableContinuation<Response>,
) : Callback {

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        CallTracer.traceFailure(call, e)
        try {
            // A cancelled continuation is never resumed, so the failure is only traced.
            if (cont.isCancelled) return
            val mapped = when (e) {
                is WrappedIOException -> e.cause ?: e
                is SocketTimeoutException -> {
                    // The match is case-insensitive, so "Connect timed out" becomes
                    // ConnectTimeoutException. "Read timed out" becomes Ktor's
                    // SocketTimeoutException.
                    val isConnect = e.message?.contains("connect", ignoreCase = true) == true
                    if (isConnect) {
                        ConnectTimeoutException(requestData, e)
                    } else {
                        io.ktor.client.plugins.SocketTimeoutException(requestData, e)
                    }
                }

                else -> e
            }
            cont.resumeWith(Result.failure(mapped))
        } catch (tx: Throwable) {
            throw tx
        }
    }

    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        CallTracer.traceResponse(call, response)
        try {
            if (!call.isCanceled()) {
                // If the coroutine is cancelled after resuming, the handler closes the response so
                // its body is not left open. An already-cancelled call closes it here directly.
                cont.resume(response) { response.close() }
            } else {
                response.close()
            }
        } catch (tx: Throwable) {
            throw tx
        }
    }
}
