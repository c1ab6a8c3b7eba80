/*
 * Fetches one department's brand catalogue over HTTP and turns it into a department index. It
 * builds a GET URL from the client's base URL and the configured country and language, then sends
 * it. Inside mapCatching it checks the status, decodes the body with BrandJsonConfig and passes
 * the DTO to the department mapper. Errors from sending, the status check, decoding or mapping all
 * come back as a failed Result.
 */
package brands.repository

import jalvolor.BrandUiState as DepartmentIndex
import app.departments.DepartmentIndexMapper
import app.models.APIConfig
import app.network3.NetworkClient
import app.network3.getBaseUrl
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.url.UrlBuilder
import jalvolor.JalvoLorDTO
import kotlinx.serialization.json.Json

class BrandRepository(
    private val client: NetworkClient,
    private val apiConfig: APIConfig,
    private val departmentMapper: DepartmentIndexMapper
) : IBrandsRepository {

    override suspend fun getBrandsForDepartment(departmentId: String): Result<DepartmentIndex> {
        val urlBuilder = UrlBuilder()
        // Segments are joined in this order, giving
        // base/catalogue/v3/<country>/<language>/content/brands/<departmentId>.
        urlBuilder.addPathSegments(
            client.getBaseUrl(),
            "catalogue/v3",
            apiConfig.countryCodeAlpha2,
            apiConfig.languageTag,
            "content",
            "brands",
            departmentId
        )

        val request = NetworkRequest.factory.create(HttpMethod.GET, urlBuilder.build())

        return client
            .send(request)
            .mapCatching { result ->
                if (result.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
                    throw IllegalArgumentException("Status code is not in the 2xx range")// Operation failed
                }
                val dtoString = result.responseBody ?: throw IllegalArgumentException("Data is null, cannot decode")
                // A new Json instance is built on every call from the shared config.
                val brandsResult = Json(builderAction = BrandJsonConfig).decodeFromString<JalvoLorDTO>(dtoString)
                return@mapCatching departmentMapper.buildDepartments(brandsResult, departmentId)
            }
    }
}
