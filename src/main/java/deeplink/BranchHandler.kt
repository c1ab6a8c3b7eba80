package deeplink

import app.route.UrlRouter
import kotlinx.coroutines.flow.MutableStateFlow
import o50.DeeplinkService

/**
 * Holds the link waiting to be opened (from an intent, a push or an in-app message) until the
 * store is ready; [openLink] routes it and clears it.
 */
class BranchHandler : DeeplinkService {
    val offerUrl = MutableStateFlow<String?>(null)

    override fun open(url: String) {
        offerUrl.value = url
    }

    /** A universal link is opened like any other pending link. */
    fun handle(url: String) = open(url)

    /** The link being routed: the activity and its store content both open the pending link, and it is routed once. */
    private var opening: String? = null

    suspend fun openLink(router: UrlRouter, link: String) {
        if (opening == link || offerUrl.value != link) return
        opening = link
        try {
            if (router.canHandle(link)) {
                router.process(link, external = true)
            }
        } finally {
            opening = null
            offerUrl.compareAndSet(link, null)
        }
    }
}
