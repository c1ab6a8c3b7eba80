package app.bag.repository

import app.bag.addtobag.ShoppingBagAddEGiftVoucherRequest
import bag.addtobag.ShoppingBagAddItemRequest
import bag.addtobag.ShoppingBagAddLinkedItemRequest
import bag.addtobag.ShoppingBagCustomItemRequest
import bag.api.update.ShoppingBagUpdateItemRequest
import app.evvoro.api.FeatureFlags
import app.models.APIConfig
import app.models2.AppSessionCredentials
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.session.AppSessionState
import app.shoppingbag.dto.ItemOptionInfoDTO
import app.shoppingbag.dto.ItemStockDTO
import app.shoppingbag.dto.ShoppingBagDTO
import io.ktor.http.path
import io.ktor.http.encodeURLPathPart
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Repository for shopping bag data access.
 * Contains only business logic - no UI or display concerns.
 *
 * @param apiConfig API configuration
 * @param appSessionCredentials Session credentials
 * @param featureFlags Feature flags repository for checking flag states
 * @param httpClient HTTP client for network requests
 * @param stockHttpClient HTTP client for stock requests
 */
class BagRepository(
    private val apiConfig: APIConfig,
    private val appSessionCredentials: AppSessionCredentials,
    private val featureFlags: FeatureFlags,
    private val httpClient: NetworkClient,
    private val stockHttpClient: NetworkClient
    ) {

    /**
     * This builds the headers for one request: the defaults plus X-masid when the shopping bag
     * banners flag is on and an ID is present.
     */
    suspend fun buildRequestHeaders(): Map<String, String> {
        // This is a fresh mutable copy, so adding X-masid never changes the shared defaultHeaders
        // map.
        val headers = mutableMapOf<String, String>()
        headers.putAll(defaultHeaders)

        // Add the MAS ID header when shopping bag banners are enabled
        if (featureFlags.getBoolean("app.shoppingbagbanners.is-enabled", false)) {
            // The current value is read on each call. Headers are rebuilt for every request, so a
            // changed ID is used from the next request on.
            val masId = AppSessionState.masIdFlow.value
            // An empty ID is never sent as a blank header.
            if (masId.isNotEmpty()) {
                headers["X-masid"] = masId
            }
        }

        return headers
    }

    companion object {
        /**
         * Default headers for API requests.
         */
        private val defaultHeaders: Map<String, String> = mapOf(
            "X-NXAPIKey" to "API_KEY_PLACEHOLDER"
        )

        /**
         * Copies the bag's discountPriceSubText onto every item when it is set.
         */
        private fun applyDiscountSubText(dto: ShoppingBagDTO): ShoppingBagDTO {
            // This is applied to every bag response except the eGift voucher and gift card
            // responses.
            val bag = dto.bag
            val fallback = bag.discountPriceSubText
            // An empty bag-level value leaves the DTO unchanged. Otherwise every item's own
            // discountPriceSubText is overwritten, even a non-empty one. For example, a bag value
            // of "A" over three items sets all three to "A".
            if (fallback.isEmpty()) return dto
            val newItems = bag.items.map { item ->
                item.copy(discountPriceSubText = fallback)
            }
            return dto.copy(bag = bag.copy(items = newItems))
        }
    }

    /**
     * Adds an item to the shopping bag.
     *
     * @param request The item to add
     * @return Result containing the updated shopping bag
     */
    suspend fun addItemToBag(request: ShoppingBagAddItemRequest): Result<ShoppingBagDTO> {
        // The path replaces the base URL's (the network puts it back), with "Order/v3" kept as two segments.
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "bag"
            )
            build()
        }

        val networkRequest = NetworkRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            httpBody = Json.encodeToString(ListSerializer(ShoppingBagAddItemRequest.serializer()), listOf(request)),
            customHeaders = buildRequestHeaders()
        )

        // mapCatching turns a failed require or requireNotNull into a failed Result carrying an
        // IllegalArgumentException. A failure from send passes through unchanged.
        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            // With ignoreUnknownKeys, response fields that ShoppingBagDTO doesn't declare are
            // ignored instead of failing the decode. Fields it declares without defaults must
            // still be present.
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }

    /**
     * Adds multiple items to the shopping bag in a single request.
     *
     * @param requests List of items to add
     * @return Result containing the updated shopping bag
     */
    suspend fun addItemsToBag(requests: List<ShoppingBagAddItemRequest>): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "bag"
            )
            build()
        }

        val networkRequest = NetworkRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            httpBody = Json.encodeToString(ListSerializer(ShoppingBagAddItemRequest.serializer()), requests),
            customHeaders = buildRequestHeaders()
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }

    /**
     * Adds a custom item to the shopping bag.
     *
     * @param request Request containing the custom item data
     * @return Result containing the updated shopping bag
     */
    suspend fun addCustomItemToBag(request: ShoppingBagCustomItemRequest): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "AddCustomItem"
            )
            build()
        }

        val networkRequest = NetworkRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            httpBody = Json.encodeToString(ShoppingBagCustomItemRequest.serializer(), request),
            customHeaders = buildRequestHeaders()
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }

    /**
     * Adds an eGift voucher to the shopping bag.
     *
     * @param request [ShoppingBagAddEGiftVoucherRequest] containing the item and eGift voucher details
     * @return Result containing the updated shopping bag
     */
    suspend fun addGiftVoucherToBag(request: ShoppingBagAddEGiftVoucherRequest): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "bag/addegiftvoucher"
            )
            build()
        }

        // This uses defaultHeaders directly instead of buildRequestHeaders(), so X-masid is never
        // sent here. The decoded bag is also returned without applyDiscountSubText.
        val networkRequest = NetworkRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            httpBody = Json.encodeToString(ShoppingBagAddEGiftVoucherRequest.serializer(), request),
            customHeaders = defaultHeaders
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data)
        }
    }

    /**
     * Adds a gift to the shopping bag.
     *
     * @param giftOption The gift promotion item number
     * @return Result containing the updated shopping bag
     */
    suspend fun addGiftToBag(giftOption: Int): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "bag/addgift",
                giftOption.toString()
            )
            build()
        }

        // This request has no body. The gift option only travels as the last path segment.
        val networkRequest = NetworkRequest.newRequest(
            httpMethod = HttpMethod.POST,
            url = url,
            customHeaders = buildRequestHeaders()
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }

    /**
     * Adds a gift card to the shopping bag.
     *
     * @param request Request containing the gift card data
     * @return Result containing the updated shopping bag
     */
    suspend fun addGiftCardToBag(request: ShoppingBagCustomItemRequest): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "AddGiftCardToBag"
            )
            build()
        }

        // As with the eGift voucher call, only defaultHeaders are sent (no X-masid), and the
        // response skips applyDiscountSubText.
        val networkRequest = NetworkRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            httpBody = Json.encodeToString(ShoppingBagCustomItemRequest.serializer(), request),
            customHeaders = defaultHeaders
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data)
        }
    }

    /**
     * Links items to the shopping bag.
     *
     * @param request Request containing the item to link
     * @return Result containing the updated shopping bag
     */
    suspend fun linkToBag(request: ShoppingBagAddLinkedItemRequest): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "linktobag"
            )
            build()
        }

        val networkRequest = NetworkRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            httpBody = Json.encodeToString(ShoppingBagAddLinkedItemRequest.serializer(), request),
            customHeaders = buildRequestHeaders()
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }

    /**
     * Gets the options of an item from the stock service.
     *
     * @param itemNumber The item number
     * @return The item stock, or [ItemStockDTO.DEFAULT] when the request or decoding fails
     */
    suspend fun getItemOptions(itemNumber: String): ItemStockDTO {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder().run {
            path(
                "stock",
                apiConfig.realm,
                apiConfig.countryCodeAlpha2,
                apiConfig.languageCodeAlpha2,
                "v1/items",
                itemNumber.encodeURLPathPart(),
                "options"
            )
            build()
        }

        // No custom headers are passed, so neither the API key header nor X-masid is added here.
        val networkRequest = NetworkRequest.newRequest(
            httpMethod = HttpMethod.GET,
            url = url
        )

        // This never fails. A failed request, a non-2xx status, a missing body and a body that
        // won't decode all come back as ItemStockDTO.DEFAULT, so callers can't tell an error from
        // a real empty result.
        return stockHttpClient.send(networkRequest).mapCatching { networkResponse ->
            runCatching {
                require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    "Status code is not in the 2xx range"
                }
                val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
                Json { ignoreUnknownKeys = true }.decodeFromString(ItemStockDTO.serializer(), data)
            }.getOrDefault(ItemStockDTO.DEFAULT)
        }.getOrDefault(ItemStockDTO.DEFAULT)
    }

    /**
     * Gets stock options for an item.
     *
     * @param itemNumber The item number
     * @return Result containing item stock options
     */
    suspend fun getStockOptions(itemNumber: String): Result<ItemOptionInfoDTO> {
        // /catalogue/v3/{channel}/{language}/item/{partNumber}/stockoptions
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "catalogue/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                "item",
                itemNumber,
                "stockoptions"
            )
            build()
        }

        // No custom headers are passed on this stock options request.
        val networkRequest = NetworkRequest.newRequest(
            httpMethod = HttpMethod.GET,
            url = url
        )

        // Decoding failures fall back to the default; a failed request stays a failure
        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            runCatching {
                require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    "Status code is not in the 2xx range"
                }
                val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
                Json { ignoreUnknownKeys = true }.decodeFromString(ItemOptionInfoDTO.serializer(), data)
            }.getOrDefault(ItemOptionInfoDTO.DEFAULT)
        }
    }

    /**
     * Gets the shopping bag.
     *
     * @return Result containing the shopping bag
     */
    suspend fun getBag(): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "bag"
            )
            build()
        }

        val networkRequest = NetworkRequest.newRequest(
            httpMethod = HttpMethod.GET,
            url = url,
            customHeaders = buildRequestHeaders()
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }

    /**
     * Removes an item from the shopping bag.
     *
     * @param itemId The ID of the item to remove
     * @param isCustomItem Whether the item is a custom item
     * @return Result containing the updated shopping bag
     */
    suspend fun removeFromBag(itemId: Int, isCustomItem: Boolean): Result<ShoppingBagDTO> {
        // Custom items use their own removal endpoint. Other items are deleted at bag/{itemId},
        // the same path getBag reads with GET.
        val endpoint = if (isCustomItem) "bag/removeCustomItemFromBag" else "bag"

        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                endpoint,
                itemId.toString()
            )
            build()
        }

        val networkRequest = NetworkRequest.newRequest(
            httpMethod = HttpMethod.DELETE,
            url = url,
            customHeaders = buildRequestHeaders()
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }

    /**
     * Removes a gift from the shopping bag.
     *
     * @param giftId The ID of the gift to remove
     * @return Result containing the updated shopping bag
     */
    suspend fun removeGiftFromBag(giftId: Int): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "bag/removegift",
                giftId.toString()
            )
            build()
        }

        val networkRequest = NetworkRequest.newRequest(
            httpMethod = HttpMethod.DELETE,
            url = url,
            customHeaders = buildRequestHeaders()
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }

    /**
     * Applies a promotion to an item in the bag.
     *
     * @param request The request containing the promotion details
     * @return Result containing the updated shopping bag
     */
    suspend fun applyPromotionToBag(request: bag.api.update.ShoppingBagUpdateItemRequest): Result<ShoppingBagDTO> {
        @Suppress("DEPRECATION")
        val url = io.ktor.http.URLBuilder(httpClient.baseUrl).run {
            path(
                "Order/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                appSessionCredentials.visitorID,
                appSessionCredentials.sessionID,
                "bagp",
                request.lineItemId.toString()
            )
            build()
        }

        val networkRequest = NetworkRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            httpBody = Json.encodeToString(bag.api.update.ShoppingBagUpdateItemRequest.serializer(), request),
            customHeaders = buildRequestHeaders()
        )

        return httpClient.send(networkRequest).mapCatching { networkResponse ->
            require(networkResponse.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }

            val data = requireNotNull(networkResponse.responseBody) { "Data is null, cannot decode" }
            applyDiscountSubText(Json { ignoreUnknownKeys = true }.decodeFromString(ShoppingBagDTO.serializer(), data))
        }
    }
}
