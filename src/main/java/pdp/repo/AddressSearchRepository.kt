/*
 * Declares address lookup by postcode and first line, returning a Result.
 */
package pdp.repo

import app.address.AddressChoice

interface AddressSearchRepository {
    suspend fun getAddresses(postcode: String, firstLine: String): Result<AddressChoice>
}
