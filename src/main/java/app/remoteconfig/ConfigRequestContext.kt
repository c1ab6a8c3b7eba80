/*
 * Groups agent settings, request info, a response handler and an optional retry count for one
 * config request.
 */
package app.remoteconfig

import app.handler.ResponseHandler
import app.request.RequestInfo
import app.settings.AgentSettings

class ConfigRequestContext(
    val sessionInfo: AgentSettings,
    val requestInfo: RequestInfo,
    val responseHandler: ResponseHandler,
    val retryCount: Int?
)
