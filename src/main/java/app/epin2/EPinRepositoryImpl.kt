/*
 * Submits an e-PIN code to the order API and classifies the reply. A feature flag picks the
 * endpoint, the code is POSTed as a JSON string, and the reply body is decoded as a JSON string
 * using JsonConfigurator's settings. The result pairs the decoded text with an EPinAddResult
 * chosen from the status code and the body. Send errors, a missing body and decode errors all come
 * back as Result failures.
 */
package app.epin2

import app.evvoro.api.FeatureFlags
import app.config.keys.ApiKeys
import app.models.APIConfig
import app.models2.AppSessionCredentials
import app.network3.NetworkClient
import app.network3.getBaseUrl
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import app.url.AppUrlBuilder
import epin.EPinAddResult
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class EPinRepositoryImpl(
    private val apiConfig: APIConfig,
    private val appSessionCredentials: AppSessionCredentials,
    private val sessionProvider: NetworkClient,
    private val featureFlags: FeatureFlags
) : EPinRepository {

    override suspend fun validateAndApplyEpin(epinCode: String): Result<Pair<EPinAddResult, String>> {
        // The feature flag selects between the promotions platform and the promotion code endpoint
        val promotionsPlatformEnabled = featureFlags.getBoolean("global.promotions-platform.is-enabled", false)

        val url = AppUrlBuilder()
            .addPathSegments(
                sessionProvider.getBaseUrl(),
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                if (promotionsPlatformEnabled) "applyinputcode" else "applypromotioncode"
            )
            .build()

        // Produces a quoted JSON string, e.g. ABC123 becomes "ABC123".
        val epinRequestBody = Json.encodeToString(String.serializer(), epinCode)
        val profileApiRequest = NetworkRequest(
            method = HttpMethod.POST,
            url = url,
            headers = ApiKeys.alternateHeaders,
            bodyContent = epinRequestBody
        )

        // A failed send returns its exception as the result and skips decoding entirely.
        val response: NetworkResponse = sessionProvider.send(profileApiRequest).getOrElse {
            return Result.failure(it)
        }

        return runCatching {
            // Throwing inside runCatching turns a null body into a failed Result instead of an
            // exception for the caller.
            val bodyString = response.responseBody
                ?: throw IllegalArgumentException("Data is null, cannot decode")

            // The body is expected to be a JSON string; if decoding throws, runCatching returns a
            // failure.
            val bodyResponse = Json(builderAction = JsonConfigurator).decodeFromString(String.serializer(), bodyString)

            val epinAddResult: EPinAddResult = when (response.statusCode) {
                in SUCCESS_CODE_RANGE -> {
                    // Case-insensitive substring check, e.g. a body of "Code APPLIED" counts as
                    // success; it only decides the outcome when the flag is off.
                    val containsValidOrApplied = bodyResponse.contains("Valid", ignoreCase = true) ||
                        bodyResponse.contains("Applied", ignoreCase = true)

                    if (promotionsPlatformEnabled) {
                        // For promotions platform, always return success for 2xx responses
                        EPinAddResult.EPinAddSuccess
                    } else {
                        // Otherwise, check for valid/applied keywords
                        if (containsValidOrApplied) {
                            EPinAddResult.EPinAddSuccess
                        } else {
                            EPinAddResult.EPinAddFailure
                        }
                    }
                }

                // Outside 2xx, only 400 means the code was rejected; any other status, e.g. 401 or
                // 503, yields NetworkFailure.
                HTTP_BAD_REQUEST -> EPinAddResult.EPinAddFailure
                else -> EPinAddResult.NetworkFailure
            }

            epinAddResult to bodyResponse
        }
    }

    private companion object {
        private const val HTTP_BAD_REQUEST = 400
        private val SUCCESS_CODE_RANGE = 200..299
    }
}
