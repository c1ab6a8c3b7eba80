/*
 * Declares a repository contract: a base URL, a StateFlow of Favourite lists, and suspend calls
 * that send and parse requests or fetch size options as a Result.
 */
package app.api

import favourite.models.FavouriteRequest

interface EventRepository {

    val baseUrl: String
    val dispatcher: kotlinx.coroutines.flow.StateFlow<List<melvavex.models.Favourite>>

    suspend fun sendRequest(request: FavouriteRequest)
    suspend fun parseResponse()

    fun mapResponse(request: FavouriteRequest): kotlin.Unit
    suspend fun fetchData(message: String): Result<List<melvavex.models.Favourite.SizeOption>>
}
