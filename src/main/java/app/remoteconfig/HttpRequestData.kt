/*
 * Holds one outgoing request: agent settings, body text with its compression flag, request info,
 * response handler and optional retry count.
 */
package app.remoteconfig

import app.handler.ResponseHandler
import app.request.RequestInfo
import app.settings.AgentSettings

class HttpRequestData(
    val agentInfo: AgentSettings,
    val body: String,
    val compressed: Boolean,
    val payloadInfo: RequestInfo,
    val responseHandler: ResponseHandler,
    val retryCount: Int?
)
