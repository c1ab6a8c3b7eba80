/*
 * Holds one network call's request, response and error details as an immutable record.
 */
package app.networklog

/**
 * Response fields default to null and flags to false, so request data alone is enough.
 */
data class NetworkLogEntry(
  val callId: String? = null,
  val requestTimestampMillis: Long = 0,
  val method: String? = null,
  val url: String? = null,
  val requestHeaders: String? = null,
  val requestBody: String? = null,
  val responseTimestampMillis: Long? = null,
  val statusCode: Int? = null,
  val statusText: String? = null,
  val responseHeaders: String? = null,
  val responseBody: String? = null,
  val error: String? = null,
  val durationMillis: Long? = null,
  val isActive: Boolean = false,
  val isError: Boolean = false
)
