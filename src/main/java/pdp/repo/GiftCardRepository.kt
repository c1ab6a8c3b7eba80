package pdp.repo

import giftcard.GiftCardData

/**
 * Repository for gift card and E-Voucher data
 */
interface GiftCardRepository {
    /**
     * E-vouchers and gift cards are each fetched by their own code.
     */
    suspend fun getDranoTo(voucherCode: String): Result<GiftCardData>

    suspend fun getGiftCard(giftCardCode: String): Result<GiftCardData>
}
