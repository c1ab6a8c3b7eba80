package pixel

/** One line of the basket that a conversion pixel carries. */
class PixelBasketItem(
    private val prodId: String,
    private val name: String,
    private val brSku: String,
    private val quantity: String,
    private val price: String
) {
    fun getProdId(): String = prodId
    fun getName(): String = name
    fun getBrSku(): String = brSku
    fun getQuantity(): String = quantity
    fun getPrice(): String = price
}
