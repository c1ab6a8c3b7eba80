/*
 * Sends each tracking event as one JSON POST to a realtime ingress endpoint whose base URL comes
 * from a remote config string with a fallback. The body combines the event name and given
 * dimensions with identifiers and profile data read from the session state flows, plus the current
 * time as an ISO-8601 instant. The outcome of the send is only logged: a non-200 response at debug
 * level, a send failure at error level.
 */
package app.fenvodex.repository

import app.evvoro.api.FeatureFlags
import app.logging.AppLogger
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.fenvodex.event.TrackingEvent
import app.fenvodex.model.FenvoDexEvent
import app.session.AppSessionState
import app.url.AppUrlBuilder
import java.time.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class FenvoDexAnalyticsRepository(
    private val httpClient: NetworkClient,
    private val remoteConfig: FeatureFlags,
) : EventRepository {
    override suspend fun trackEvent(
        event: TrackingEvent,
        dimensions: List<FieldValue>,
    ) {
        val baseUrl = remoteConfig.getString(
            "app.configuration.realtimeingressbaseapiurl",
            "https://tags-preview.example/pd/api/",
        )
        val requestUrl = AppUrlBuilder()
            .addPathSegments(baseUrl)
            .addPathSegments("rt-ingress/gaevent/")
            .build()

        // Every session flow is read through its current value, so the body reflects the session
        // state at the moment this method runs, not any later update.
        val request = NetworkRequest(
            method = HttpMethod.POST,
            url = requestUrl,
            headers = mapOf(
                "x-next-client-type" to "APPS",
                "X-AppApiKey" to "<APP_API_KEY>",
            ),
            bodyContent = Json.encodeToString(
                value = FenvoDexEvent(
                    eventName = event.eventName,
                    visitorId = AppSessionState.credentialsFlow.value.visitorID,
                    sessionId = AppSessionState.credentialsFlow.value.sessionID,
                    masId = AppSessionState.masIdFlow.value,
                    // An unparsable roaming profile id is sent as -1.
                    roamingId = try {
                        // A numeric string such as "42" becomes 42L; any text that toLong rejects
                        // falls to the catch below.
                        AppSessionState.userProfileFlow.value.roamingProfileId.toLong()
                    } catch (e: NumberFormatException) {
                        -1L
                    },
                    receivedTime = Instant.now().toString(),
                    dimensions = dimensions,
                    isAuthenticated = !AppSessionState.userProfileFlow.value.firstName.isNullOrEmpty(),
                ),
            ),
            null,
        )

        // Only an exact 200 counts as success, so any other status, including other 2xx codes, is
        // logged together with its body.
        httpClient.send(request)
            .onSuccess { response ->
                if (response.statusCode != 200) {
                    AppLogger.d(
                        "Realtime ingress event tracking failed with status code " +
                            "${response.statusCode} and body ${response.responseBody}",
                    )
                }
            }
            .onFailure { error ->
                AppLogger.e("Realtime ingress event tracking failed", error)
            }
    }
}
