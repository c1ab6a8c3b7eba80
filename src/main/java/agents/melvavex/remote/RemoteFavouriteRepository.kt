/*
 * Reads the shopper's favourites list from a remote service, adds and removes entries, and builds
 * per-size price and stock options for an item. Every list operation first looks up list metadata
 * to find the list whose typeID is 1 and uses its listID. List and metadata calls go through
 * httpClient with requests from FavouriteRequests, while stock and product lookups build their
 * URLs here and go through remoteClient. Each method wraps its work in runCatching, so thrown
 * errors, including non-success status codes and null bodies, come back as failed Results.
 */
package agents.melvavex.remote

import app.mapping.toEntity
import app.models.APIConfig
import app.network3.NetworkClient
import app.network3.getBaseUrl
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.url.AppUrlBuilder
import favourite.models.FavouriteRequest
import favourite.models.FavouriteRequestDTO
import melvavex.models.Favourite
import melvavex.models.FavouritesDto
import product.models.Product
import melvavex.models.ProductDetailRequest
import melvavex.models.ShoppingListDTO
import melvavex.models.ShoppingListItemDto
import app.stock.StockResponse
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

class RemoteFavouriteRepository(
    private val apiConfig: APIConfig,
    private val httpClient: NetworkClient,
    private val remoteClient: NetworkClient,
    private val requestBuilder: FavouriteRequests,
) : FavouriteRemoteSource {
    /**
     * Holds the dateUpdated value of the favourites list from the last metadata lookup, not a list
     * id; it is null until the first successful lookup.
     */
    private var favouriteListId: String? = null
    /**
     * Used for per-item decoding and for encoding query variables; with explicitNulls, null
     * properties are written as explicit nulls.
     */
    private val json = Json {
        explicitNulls = true
        ignoreUnknownKeys = true
    }

    override suspend fun fetchFavouritesList(): Result<List<Favourite>> = runCatching {
        // A failed metadata lookup does not stop the listing; the id falls back to -1 and the
        // change flag is discarded.
        val favouritesListId = fetchFavouriteListId().getOrElse { (-1) to false }.first
        val response = httpClient.send(requestBuilder.getLists(apiConfig)).getOrThrow()
        if (response.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
            throw IllegalArgumentException("Status code is not in the 2xx range")
        }
        val data = requireNotNull(response.responseBody) { "Data is null, cannot decode" }
        // With coerceInputValues, an invalid or null value for a non-nullable field that has a
        // default takes that default instead of failing the decode.
        val json =
            Json {
                encodeDefaults = false
                allowStructuredMapKeys = true
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
            }.decodeFromString<FavouritesDto>(data)
        // Entries that fail to decode, have no item number or are not tradeable mark the list as dirty.
        var hasDirtyItems = false
        val validItems = mutableListOf<ShoppingListItemDto>()
        // Each raw entry is decoded on its own with the class-level json, which the local json
        // shadows (hence this.json), so one malformed entry is dropped instead of failing the
        // whole list.
        json.shoppingListItems.forEach { item ->
            val dto = runCatching {
                this.json.decodeFromJsonElement<ShoppingListItemDto>(item)
            }.getOrNull()
            // Example: for three entries where one has an empty itemNumber, two Favourites are
            // returned and a purge is triggered.
            if (dto != null && dto.itemNumber.isNotEmpty() && dto.isTradeable) {
                validItems.add(dto)
            } else {
                hasDirtyItems = true
            }
        }
        if (hasDirtyItems) {
            // The purge result is ignored, so a failed purge does not fail the fetch, and the
            // valid items are returned even after the remote list is purged.
            deleteFavouriteList(favouritesListId)
        }
        validItems.map {
            it.toEntity()
        }
    }

    override suspend fun addFavourite(favourite: FavouriteRequest): Result<Unit> = runCatching {
        // Unlike fetching, adding fails outright if the list id cannot be resolved.
        val favouritesListId = fetchFavouriteListId().getOrThrow().first
        val body = FavouriteRequestDTO(
            itemNumber = favourite.itemNumber,
            optionCode = favourite.optionCode
        )
        val request = requestBuilder.addToList(apiConfig, favouritesListId, body)
        // Only a failure reported by send fails this call; the response status code is not checked
        // here.
        httpClient.send(request).getOrThrow()
    }

    override suspend fun removeFavourite(favourite: FavouriteRequest): Result<Unit> = runCatching {
        val favouritesListId = fetchFavouriteListId().getOrThrow().first
        // Removal sends the FavouriteRequest type itself, with wrappedFavourite cleared, rather
        // than a FavouriteRequestDTO.
        val body = FavouriteRequest(
            itemNumber = favourite.itemNumber,
            optionCode = favourite.optionCode,
            wrappedFavourite = null,
        )
        val request = requestBuilder.removeFromList(apiConfig, favouritesListId, body)
        httpClient.send(request).getOrThrow()
    }

    override suspend fun getStyleDetails(itemNumber: String): Result<List<Favourite.SizeOption>> = runCatching {
        // Both lookups must succeed; a failure in either one fails the whole call.
        val productButtons = fetchStyleByItemNumber(itemNumber).getOrThrow()
        val stockResponse = fetchStock(itemNumber)
            .getOrThrow()

        val styleDetails = mutableListOf<Favourite.SizeOption>()
        productButtons.item.options.forEach { option ->
            val stock =
                stockResponse.find { stock -> stock.number == option.number }
            val price =
                productButtons.item.price?.options?.find { price -> price.optionNumber == option.number }
            // Options with no matching price entry are skipped entirely.
            price ?: return@forEach
            val item = Favourite.SizeOption(
                number = option.number ?: "",
                size = option.displaySize ?: "",
                price = price.price.toString(),
                isSelected = false,
                stock = stock,
                isAvailable = stock?.status != Favourite.StockStatus.SoldOut,
            )
            styleDetails.add(item)
        }
        styleDetails
    }

    // Returns the favourites list id and whether the list changed since the previous call.
    private suspend fun fetchFavouriteListId() = runCatching {
        val body = requestBuilder.getListsMetadata(apiConfig)
        val response = httpClient.send(body).getOrThrow()
        if (response.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
            throw IllegalArgumentException("Status code is not in the 2xx range")
        }
        val data = requireNotNull(response.responseBody) { "Data is null, cannot decode" }
        val favouritesListResponses = Json {
            encodeDefaults = false
            allowStructuredMapKeys = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
            .decodeFromString(ListSerializer(ShoppingListDTO.serializer()), data)
        // Only the list with typeID 1 is treated as the favourites list; if there is none, the
        // lookup fails.
        val favouritesList = favouritesListResponses.find { it.typeID == 1 }
        checkNotNull(favouritesList) { "Favourites list not found" }
        // On the first call the field is null, so the flag is true whenever dateUpdated is set;
        // the stored date is overwritten on every successful lookup.
        val hasListChanged = favouritesList.dateUpdated != favouriteListId
        favouriteListId = favouritesList.dateUpdated
        favouritesList.listID to hasListChanged
    }

    private suspend fun fetchStock(itemNumber: String) = runCatching {
        val url = AppUrlBuilder().apply {
            // The path is stock/realm/country/language/v1/items/itemNumber/options, taken from the
            // current APIConfig.
            addPathSegments(
                "stock",
                apiConfig.realm,
                apiConfig.countryCodeAlpha2,
                apiConfig.languageCodeAlpha2,
                "v1",
                "items",
                itemNumber,
                "options"
            )
        }.build()
        val request = NetworkRequest.create(
            method = HttpMethod.GET,
            url = url
        )
        val response = remoteClient.send(request).getOrThrow()
        if (response.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
            throw IllegalArgumentException("Status code is not in the 2xx range")
        }
        val data = requireNotNull(response.responseBody) { "Data is null, cannot decode" }
        val stockResponse = Json {
            encodeDefaults = false
            allowStructuredMapKeys = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }.decodeFromString<StockResponse>(data)
        stockResponse.options.map { option ->
            val stockStatus = Favourite.StockStatus.entries.find {
                it.name.equals(option.status, ignoreCase = true)
            } ?: Favourite.StockStatus.Unsupported
            Favourite.SizeStock(option.number, stockStatus, option.message)
        }
    }

    private suspend fun fetchStyleByItemNumber(itemNumber: String) = runCatching {
        val variables = ProductDetailRequest(
            territory = apiConfig.countryCodeAlpha2,
            realm = apiConfig.realm,
            language = apiConfig.languageCodeAlpha2,
            itemNumber = itemNumber,
        )

        val url = AppUrlBuilder().apply {
            addPathSegments("product-aggregator/aggregator")
            addPathSegments(itemNumber)
            addQueryParameter("id", "GetStyleByItemNumberForApps_V2")
            // The request variables are sent as one JSON-encoded query parameter, produced with
            // the class-level json.
            addQueryParameter("Variables", json.encodeToString(variables))
        }.build()
        val request = NetworkRequest.create(
            method = HttpMethod.GET,
            url = url,
            headers = FavouriteRequests.defaultHeaders
        )
        val response = remoteClient.send(request).getOrThrow()
        if (response.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
            throw IllegalArgumentException("Status code is not in the 2xx range")
        }
        val data = requireNotNull(response.responseBody) { "Data is null, cannot decode" }
        val product = Json {
            encodeDefaults = false
            allowStructuredMapKeys = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }.decodeFromString<Product>(data)
        // Only the style part of the response is returned; getStyleDetails reads its item options
        // and prices.
        product.data.style
    }

    // Purges the favourites list with the given id.
    private suspend fun deleteFavouriteList(listId: Int) = runCatching {
        val body = requestBuilder.purgeList(apiConfig, listId)
        httpClient.send(body).getOrThrow()
        // Discards the send result so that the Result carries Unit.
        Unit
    }
}
