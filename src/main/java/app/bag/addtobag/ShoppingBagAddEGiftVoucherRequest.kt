package app.bag.addtobag

import kotlinx.serialization.Serializable

/**
 * The body of the bag's addegiftvoucher request. Nothing in the app builds one yet, so it carries
 * no fields of its own.
 */
@Serializable
class ShoppingBagAddEGiftVoucherRequest
