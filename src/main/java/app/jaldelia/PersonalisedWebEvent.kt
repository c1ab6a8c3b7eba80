package app.jaldelia

import java.util.Locale

/** A message from the personalised item's page; [data] is the page's JSON. */
sealed interface PersonalisedWebEvent {
    /** The page is done with its title. */
    data object DismissEvent : PersonalisedWebEvent

    /** An analytics event of the page's, with its JSON parameters. */
    data class GaTrackEvent(val eventName: String, val data: String) : PersonalisedWebEvent

    /** The personalised item to add to the bag (an AddToBagEvent). */
    data class AddToCartEvent(val data: String) : PersonalisedWebEvent

    /** A frame of the page resized itself (`{"height": …}`) through the page's message bus. */
    data class IframeResizeEvent(val data: String) : PersonalisedWebEvent

    /** A frame of the page reports its height (`{"height": …}`). */
    data class IframeHeightEvent(val data: String) : PersonalisedWebEvent

    /** The bag after the page added the personalised gift (a ShoppingBagDTO). */
    data class PersonalisedGiftedBagEvent(val data: String) : PersonalisedWebEvent

    /** A document to show instead of the page (`{"url": …}`). */
    data class OpenPdfEvent(val data: String) : PersonalisedWebEvent

    companion object {
        /**
         * The event a bridge message names, by the event's name without "Event", in any case
         * ("addToCart", "iframeHeight" ...); a message of any other name is the page's analytics
         * event of that name, with [content] as its parameters.
         */
        fun of(name: String, content: String): PersonalisedWebEvent =
            when (name.lowercase(Locale.ROOT)) {
                "dismiss" -> DismissEvent
                "addtocart" -> AddToCartEvent(content)
                "iframeresize" -> IframeResizeEvent(content)
                "iframeheight" -> IframeHeightEvent(content)
                "personalisedgiftedbag" -> PersonalisedGiftedBagEvent(content)
                "openpdf" -> OpenPdfEvent(content)
                else -> GaTrackEvent(name, content)
            }
    }
}

/** The frame height of a resize message; JaldeLiaModel.parseHeight. */
internal fun String.parseHeight(): Int = JaldeLiaModel.parseHeight(this)
