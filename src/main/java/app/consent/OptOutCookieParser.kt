/*
 * Turns a response's UcmOptOutStatus cookie into an OptOutRecord by finding the cookie header,
 * cutting out the status value and splitting it on '&' into key=value pieces. Reason and
 * parentVisitorId are required and throw when absent, while visitorIds is a JSON list that
 * defaults to empty.
 */
package app.consent

import app.network4.NetworkResponse
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object OptOutCookieParser {

    /**
     * Parses the UcmOptOutStatus cookie from the response headers.
     * Throws OptOutParseException on failure.
     */
    @Throws(
        OptOutParseException.MissingStatusException::class,
        OptOutParseException.MissingReasonException::class,
        OptOutParseException.MissingParentVisitorIdException::class
    )
    fun parseOptOutRecord(response: NetworkResponse): OptOutRecord {
        val headers = response.headers
        // Checks both spellings of the header name; the first value mentioning UcmOptOutStatus
        // wins, and no match throws MissingStatusException.
        val cookieHeader = headers["Set-Cookie"]?.firstOrNull { it.contains("UcmOptOutStatus") }
            ?: headers["set-cookie"]?.firstOrNull { it.contains("UcmOptOutStatus") }
            ?: throw OptOutParseException.MissingStatusException()

        // Pick the UcmOptOutStatus=... part out of the cookie header
        val optOutStatus = cookieHeader.split(';')
            .find { it.trim().startsWith("UcmOptOutStatus=") }
            ?.trim()
            ?.substringAfter("UcmOptOutStatus=")
            ?: throw OptOutParseException.MissingStatusException()

        val components = optOutStatus.split('&')

        // Matching uses contains, so any piece that includes the key name counts;
        // "reason=withdrawn" yields "withdrawn", the text after the first '='.
        val rejectionType = components.find { it.contains("reason") }
            ?.substringAfter("=")
            ?: throw OptOutParseException.MissingReasonException()

        val parentVisitorId = components.find { it.contains("parentVisitorId") }
            ?.substringAfter("=")
            ?: throw OptOutParseException.MissingParentVisitorIdException()

        val visitorIdsString = components.find { it.contains("visitorIds") }
            ?.substringAfter("=")
            ?: "[]"

        // Malformed or non-string JSON falls back to an empty list instead of failing the parse.
        val visitorIds = try {
            Json.decodeFromString(ListSerializer(String.serializer()), visitorIdsString)
        } catch (e: Exception) {
            emptyList()
        }

        return OptOutRecord(visitorIds, parentVisitorId, rejectionType)
    }
}
