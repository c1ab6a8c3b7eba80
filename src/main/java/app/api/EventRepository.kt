package app.api

import favourite.models.FavouriteRequest

/**
 * Send and fetch report their outcome through a Result value.
 */
interface EventRepository {

    val baseUrl: String
    val dispatcher: w00.x0_2

    suspend fun sendRequest(request: FavouriteRequest): Result<Unit>
    suspend fun parseResponse()

    fun mapResponse(request: FavouriteRequest): kotlin.Unit
    suspend fun fetchData(message: String): Result<Unit>
}
