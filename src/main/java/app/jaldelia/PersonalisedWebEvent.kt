package app.jaldelia

/** A message from the personalised item's page; [data] is the page's JSON. */
sealed interface PersonalisedWebEvent {
    /** The personalised item to add to the bag (an AddToBagEvent). */
    data class AddToCartEvent(val data: String) : PersonalisedWebEvent

    /** The bag after the page added the personalised gift (a ShoppingBagDTO). */
    data class PersonalisedGiftedBagEvent(val data: String) : PersonalisedWebEvent
}
