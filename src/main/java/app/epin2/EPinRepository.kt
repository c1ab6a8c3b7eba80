/*
 * Contract for submitting an e-PIN code and getting its outcome with the reply text.
 */
package app.epin2

import epin.EPinAddResult

interface EPinRepository {
    suspend fun validateAndApplyEpin(epinCode: String): Result<Pair<EPinAddResult, String>>
}
