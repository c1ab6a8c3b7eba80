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

    /** The activity and its store content both open the pending link: the first to take it routes it, once. */
    suspend fun openLink(router: UrlRouter, link: String) {
        if (!offerUrl.compareAndSet(link, null)) return
        if (router.canHandle(link)) {
            router.process(link, external = true)
        }
    }
}
