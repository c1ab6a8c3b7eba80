/*
 * Turns an OkHttp config response into a ResponseState. A 429 is handled first from its
 * Retry-After header. Codes outside 200, 400, 403, 411, 413, 500 and 503 give UnexpectedError. For
 * the rest, the body is read once, parsed into an agent state and an optional ConfigUpdate, and
 * passed raw to configFactory. Any parse failure becomes UnexpectedError. Status 200 gives
 * Success, and the other accepted codes give Retry carrying the parsed config.
 */
package app.remoteconfig

import app.agent.AgentConfig
import app.agent.AgentState
import app.json.readString
import app.json.readTimestamp
import app.logging.Logger
import app.model.ConfigUpdate
import app.parser.ParserFactory
import app.request.RequestInfo
import app.response.ConfigFactory
import response.ParsedResponse
import response.ResponseState
import app.response.optClampedInt
import app.response.statuses
import app.settings.AgentSettings
import app.storage.ConfigCache
import app.storage.ConfigMapper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import org.json.JSONTokener

class ConfigResponseParser(
    httpClientFactory: Call.Factory,
    configMapper: ConfigMapper,
    configCache: ConfigCache,
    configFactory: ConfigFactory,
    val parserFactory: ParserFactory
) {
    val httpClientFactory = httpClientFactory
    val configMapper = configMapper
    val configCache = configCache
    val configFactory = configFactory

    fun parseConfigResponse(
        httpResponse: Response,
        requestInfo: RequestInfo,
        sessionInfo: AgentSettings
    ): ResponseState {
        // OkHttp lets a body's string() be read only once, so each path calls it at most once: the
        // unexpected-code branch reads it for the log and returns, and all other paths use
        // responseBody.
        val body = httpResponse.body
        val statusCode = httpResponse.code
        if (statusCode == 429) {
            // The header must be a plain whole number and is converted as seconds, so "30" gives
            // 30 seconds; a missing or non-numeric value gives the ten-minute default.
            val timeMillis = httpResponse.headers["Retry-After"]?.toLongOrNull()
            val timeNanos = timeMillis?.toDuration(DurationUnit.SECONDS)
                ?: ConfigDefaults.DEFAULT_TTL_NANOS
            Logger.debug("dtxCommunication", "erroneous response: too many requests; retry-after: $timeMillis")
            return ResponseState.TooManyRequests(timeNanos)
        }

        // 405 and every code outside the handled set count as unexpected
        if (statusCode == 405 || (statusCode != 405 && statusCode != 429 && statusCode != 200 && statusCode != 503 && statusCode != 500 && statusCode != 411 && statusCode != 413 && statusCode != 403 && statusCode != 400)) {
            Logger.debug(
                "dtxCommunication",
                "erroneous response: unexpected response code: $statusCode; body: ${body?.string()}"
            )
            return ResponseState.UnexpectedError
        }

        // A response with no body ends as UnexpectedError even for status 200.
        val responseBody = body?.string()
        if (responseBody == null) {
            Logger.debug("dtxCommunication", "erroneous response: no body; response code: $statusCode")
            return ResponseState.UnexpectedError
        }

        val appId = sessionInfo.appId
        val requestTimestampNanos = requestInfo.currentConfig.timestamp
        // The labelled run lets each failed check return null from this block only, so every
        // failure reaches the single UnexpectedError path below.
        val parsedResponse = run result@{
            try {
                // A top-level array or string makes this cast throw, and the catch below turns
                // that into null.
                val json = JSONTokener(responseBody).nextValue() as JSONObject
                val status = readString("status", json)
                if (status !in statuses) {
                    Logger.debug("dtxCommunication", "config parsing error: unknown status value")
                    return@result null
                }

                val dynamicConfig = json.optJSONObject("dynamicConfig")
                // "priority=high" gives Enabled(true), "enabled" gives Enabled(false), and
                // "disabled" gives Disabled. A missing dynamicConfig or any other value rejects
                // the whole response.
                val state = dynamicConfig?.let {
                    when (readString("state", it)) {
                        "priority=high" -> AgentState.Enabled(true)
                        "enabled" -> AgentState.Enabled(false)
                        "disabled" -> AgentState.Disabled
                        else -> null
                    }
                } ?: run {
                    Logger.debug("dtxCommunication", "config parsing error: unknown agent state")
                    return@result null
                }

                val serverTimestampNanos = readTimestamp(json)
                // An update is built only when the server timestamp is strictly newer than the
                // current config's. An equal or missing timestamp still gives a valid response,
                // with a null update.
                val configUpdate = if (serverTimestampNanos == null || serverTimestampNanos <= requestTimestampNanos) {
                    null
                } else {
                    val environmentConfig = json.optJSONObject("environmentConfig")
                    val appConfig = json.optJSONObject("appConfig")
                    if (environmentConfig == null || appConfig == null) {
                        Logger.debug("dtxCommunication", "config parsing error: invalid config update")
                        return@result null
                    }

                    // Checked only when an update is present, so older responses are not checked
                    // against the session's appId.
                    val responseAppId = readString("applicationId", appConfig)
                    if (appId != responseAppId) {
                        Logger.debug("dtxCommunication", "config parsing error: appId mismatch")
                        return@result null
                    }

                    // A key in appConfig wins over one in environmentConfig; the trailing 1024
                    // applies when neither has the key.
                    val maxBeaconSizeKib = when {
                        appConfig.has("maxBeaconSizeKib") -> appConfig
                        environmentConfig.has("maxBeaconSizeKib") -> environmentConfig
                        else -> null
                    }?.optClampedInt("maxBeaconSizeKib", 256, 10240, 1024) ?: 1024

                    val maxEventSizeKib = when {
                        appConfig.has("maxEventSizeKib") -> appConfig
                        environmentConfig.has("maxEventSizeKib") -> environmentConfig
                        else -> null
                    }?.optClampedInt("maxEventSizeKib", 128, 1024, 256) ?: 256

                    // A missing capture flag defaults to true.
                    val capture = appConfig.optBoolean("capture", true)
                    ConfigUpdate(maxBeaconSizeKib, maxEventSizeKib, serverTimestampNanos, capture)
                }

                ParsedResponse(state, configUpdate)
            } catch (e: Exception) {
                Logger.error("dtxCommunication", "config parsing error: invalid JSON", e)
                null
            }
        }

        // The v3 config is built from the request's configV3 and the raw body. A throw here, or an
        // earlier null parse, is logged and returns UnexpectedError from the function.
        val config = parsedResponse?.let {
            try {
                val configV3 = configFactory.create(requestInfo.configV3, responseBody)
                AgentConfig(it.state, it.configUpdate, configV3)
            } catch (e: Exception) {
                Logger.error("dtxCommunication", "config v3 parsing: invalid JSON", e)
                null
            }
        } ?: run {
            Logger.debug("dtxCommunication", "erroneous config received: parsing error; response code: $statusCode; body: $responseBody")
            return ResponseState.UnexpectedError
        }

        // Codes reaching here are 200, 400, 403, 411, 413, 500 and 503, so every code except 200
        // is returned as Retry with the code as text.
        return when (statusCode) {
            200 -> {
                Logger.debug("dtxCommunication", "successful response: $responseBody")
                ResponseState.Success(config)
            }
            else -> {
                Logger.debug("dtxCommunication", "retrying due to erroneous response code: $statusCode; body: $responseBody")
                ResponseState.Retry(statusCode.toString(), config)
            }
        }

    }
}
