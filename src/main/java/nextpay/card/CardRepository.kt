package nextpay.card

import app.url.AppUrlBuilder as UrlBuilder
import app.network3.NetworkClient
import app.network3.getBaseUrl
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.payment.card.Card
import card.config.CardRepositoryConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import nextpay.card2.CardDTO

/**
 * Repository for fetching and caching card information.
 *
 * @property client The network client for making API requests.
 */
public class CardRepository(
  private val client: NetworkClient,
  internal val cache: CardCache,
)
{
  /**
   * Returns the cached card when [forceRefresh] is set. Otherwise fetches the card from the
   * network and falls back to the cached card if that fails.
   */
  public suspend fun getCard(config: CardRepositoryConfig, forceRefresh: Boolean): Result<Card> =
    if (forceRefresh) {
      // No network call is made on this branch.
      cache.getCard()
    }
    else {
      // Any network failure falls back to the cached card; a cache miss then yields
      // CardNotFoundException.
      getCardFromNetwork(config)
        .takeIf(Result<Card>::isSuccess)
        ?: cache.getCard()
    }

  /**
   * Fetches card information from the network and stores it in the cache.
   *
   * @return A [Result] containing the [Card] if successful, or an exception if it fails.
   */
  public suspend fun getCardFromNetwork(config: CardRepositoryConfig): Result<Card> =
    NetworkRequest(
      url = UrlBuilder().apply {
        // Path order matters: base URL, Order/v3, channel code, language tag, visitor ID, session
        // ID, then nextpaydetails.
        addPathSegments(
          client.getBaseUrl(),
          "Order/v3",
          config.apiConfig.channelCode,
          config.apiConfig.languageTag,
          config.visitorID,
          config.sessionID,
          "nextpaydetails",
        )
      }.build(),
      httpMethod = HttpMethod.GET,
      httpBody = null,
      customHeaders = mapOf("X-NXAPIKey" to "YOUR_NEXTPAY_API_KEY"),
    ).let { networkRequest ->
      client.send(networkRequest).mapCatching { response ->
        val json = Json {
          encodeDefaults = false
          allowStructuredMapKeys = true
          isLenient = true
          ignoreUnknownKeys = true
          useAlternativeNames = true
        }
        // A non-2xx status, a null body and a decode error each become a failure. getOrThrow
        // rethrows it inside mapCatching, so the returned Result carries that exception.
        val dto = when (response.statusCode) {
          in HttpStatusRanges.SUCCESS_RANGE ->
            response.responseBody
              ?.let { body ->
                try {
                  Result.success(json.decodeFromString(CardDTO.serializer(), body))
                }
                catch (e: SerializationException) {
                  Result.failure(e)
                }
              }
              ?: Result.failure(IllegalArgumentException("Data is null, cannot decode"))
          else            -> Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
        }.getOrThrow()
        // The card is cached only after a successful decode, so a failed request leaves the
        // previously cached card in place.
        Card(
          dto.cardNumber,
          dto.issueNumber,
          dto.startDate,
          dto.expiryDate,
          dto.availableCredit,
          dto.fullName,
          dto.qrString,
        ).also { card -> cache.saveCard(card) }
      }
    }

  /**
   * Fetches card from the network and updates the cache.
   * It does not return a Result.
   */
  public suspend fun prefetchCard(config: CardRepositoryConfig) {
    // Errors are discarded, and the cached card is unchanged when the fetch fails.
    getCardFromNetwork(config)
      .onSuccess { card -> cache.saveCard(card) }
  }
}
