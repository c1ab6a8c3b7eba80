/*
 * Fetches a credit-banner image URL for the shopping bag. It resolves the Rendavo ID through the
 * base repository, then POSTs a request holding a decision event, a shopping-bag page-view event
 * and a cart event. It decodes the reply with the lenient JsonConfigBuilder settings and returns
 * the first non-blank image URL among the first response's actions. A missing ID, a transport
 * error, a non-2xx status, an empty body or a decoding error each produce a failed Result.
 */
package app.rendavo

import android.app.Application
import app.jalvivo.RendavoSourceConfig
import app.jalvivo.RecommendationConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.prefs.SharedPrefsStore
import app.recommendations2.ListFetcher
import app.url.AppUrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

public class RendavoCreditBannerRepository(
	private val mapper: RendavoResponseMapper,
	apiService: NetworkClient,
	application: Application,
) : BaseRendavoRepository(
	httpClient = apiService,
	application = application,
	storage = SharedPrefsStore(application, "rendavoId", String.serializer()),
	dispatcher = Dispatchers.IO,
), ListFetcher {

	public override suspend fun getCreditBanner(
		bagItems: List<CartLine>,
		config: RecommendationConfig,
	): Result<String?> {
		// The config must be a RendavoSourceConfig. Any other type throws ClassCastException here
		// instead of producing a failed Result.
		val sourceConfig = config as RendavoSourceConfig
		// Without a Rendavo ID no request is sent, and the failure message carries the cause's
		// text.
		val rendavoId = fetchRendavoId(sourceConfig)
			.getOrElse { e -> return Result.failure(Exception("Rendavo ID not found due to $e")) }
		val rendavoNetwork = sourceConfig.network
		val events = listOf(
			buildDecisionRequest(rendavoNetwork),
			buildPageViewRequest(RendavoPageType.SHOPPING_BAG, rendavoNetwork),
			buildCartRequest(bagItems),
		)

		val requestBody = RendavoRequestDto(
			customerID = resolveCustomerId(),
			channel = rendavoNetwork.channel,
			rendavoId = rendavoId,
			events = events,
		)

		val url = AppUrlBuilder()
			.addPathSegments(rendavoNetwork.apiURL)
			.build()

		// send yields a Result. mapCatching runs only on success and turns any exception thrown
		// inside the block into a failure.
		return httpClient.send(
			request = NetworkRequest(
				url = url,
				method = HttpMethod.POST,
				headers = emptyMap(),
				bodyContent = Json.encodeToString(RendavoRequestDto.serializer(), requestBody),
				timeoutMs = null,
			),
		)
			.mapCatching { response ->
				val json = Json { JsonConfigBuilder(this) }
				val statusRange = HttpStatusRanges.SUCCESS
				// Each rejection is built as a failed Result. getOrThrow below rethrows it, and
				// mapCatching turns it back into the method's failure.
				val decoded: Result<RendavoResponseDto> = if (response.statusCode in statusRange) {
					val body = response.body
					if (body != null) {
						try {
							Result.success(json.decodeFromString(RendavoResponseDto.serializer(), body))
						} catch (e: SerializationException) {
							Result.failure(e)
						}
					} else {
						Result.failure(IllegalArgumentException("Data is null, cannot decode"))
					}
				} else {
					Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
				}
				val rendavoResponse: RendavoResponseDto = decoded.getOrThrow()
				// Only the first response is read, and its actions are scanned lazily in order.
				// For example, image URLs of "", null and "a.png" give "a.png". If no action has a
				// non-blank URL, the result is a successful null.
				val imageUrl = rendavoResponse.data.responses.firstOrNull()?.actions.orEmpty()
					.asSequence()
					.mapNotNull { action ->
						action.json?.imageUrl?.takeIf { url -> url.isNotBlank() }
					}.firstOrNull()
				imageUrl
			}
	}
}
