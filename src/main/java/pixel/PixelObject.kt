package pixel

/** One pixel to send: a page view or an event, with the page and product it is about. */
class PixelObject(
    val type: PixelEventType,
    val pType: PageType,
    val title: String,
    val ref: String? = null,
    val eType: String = "",
    val group: PixelGroup? = null,
    val prodId: String? = null,
    val prodName: String? = null,
    val prodSku: String? = null,
    val prodCollectionId: String? = null,
    val searchTerm: String? = null,
    val cat: String? = null,
    val catId: String? = null,
    val isConversion: Int = 0,
    val basket: List<PixelBasketItem>? = null,
    val basketValue: String? = null,
    val orderId: String? = null
)
