package app.consent

import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import app.url.AppUrlBuilder
import kotlinx.serialization.json.Json

/**
 * Repository that sends a visitor's consent records to the backend.
 *
 * **Features:**
 * - Records an opt-out for a visitor ID and returns the parsed record
 * - Records an accepted consent status for a visitor ID
 */
class ConsentRepository(
    private val api: NetworkClient
) : ConsentService {

    /**
     * Sends an accepted consent status to the backend for the given visitor ID.
     *
     * @param visitorId The unique visitor ID from the OneTrust SDK
     */
    override suspend fun editOptOut(visitorId: String) {
        // A failed send is rethrown to the caller.
        api.send(
            NetworkRequest(
                method = HttpMethod.POST,
                url = AppUrlBuilder().addPathSegments("consent/edit").build(),
                bodyContent = Json.encodeToString(
                    ConsentRequestDTO.serializer(),
                    ConsentRequestDTO(
                        visitorID = visitorId,
                        parentVisitorId = visitorId,
                        rejectionType = CONSENT_STATUS_ACCEPTED
                    )
                )
            )
        ).getOrThrow()
    }

    /**
     * Sends an opt-out preference to the backend for the given visitor ID.
     *
     * @param visitorId The unique visitor ID from the OneTrust SDK
     * @return The [OptOutRecord] parsed from the response body, or null if the call or the parsing fails
     */
    override suspend fun addOptOut(visitorId: String): OptOutRecord? {
        // id and userId both carry the visitor ID.
        val result = api.send(
            NetworkRequest(
                method = HttpMethod.POST,
                url = AppUrlBuilder().addPathSegments("consent/add").build(),
                bodyContent = Json.encodeToString(
                    ConsentRequestDTO.serializer(),
                    ConsentRequestDTO(
                        visitorID = visitorId,
                        parentVisitorId = visitorId,
                        rejectionType = CONSENT_STATUS_REJECTED
                    )
                )
            )
        )
        // A failed send and a parse exception both become null.
        return result.mapCatching { OptOutCookieParser.parseOptOutRecord(it) }.getOrNull()
    }
}

/**
 * These status strings are sent as consentStatus in the request body: Rejected with consent/add
 * and Accepted with consent/edit.
 */
private const val CONSENT_STATUS_REJECTED = "Rejected"

private const val CONSENT_STATUS_ACCEPTED = "Accepted"
