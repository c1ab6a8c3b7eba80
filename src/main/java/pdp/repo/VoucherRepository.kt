/*
 * Declares voucher loading by code, or all at once.
 */
package pdp.repo

import giftcard.GiftCardData

interface VoucherRepository {
    suspend fun fetchByCode(voucherCode: String): Result<GiftCardData>
    suspend fun fetchAll(): Result<List<GiftCardData>>
}
