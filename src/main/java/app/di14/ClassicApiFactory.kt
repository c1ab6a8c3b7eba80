/*
 * Kind 0 resolves ContentService once and builds a CreditBannerRepository whose ClassicAPI network
 * and API config both come from that service's config. Every other kind takes an accumulator and a
 * coroutine context element and returns the updated accumulator.
 */
package app.di14

import app.evvoro.api.ContentService
import app.evvoro.repository.CreditBannerRepository
import app.network3.createNetwork
import app.network4.ApiType
import kotlinx.coroutines.ThreadContextElement
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext

// Kind 0 builds the credit banner repository; any other kind counts thread context elements.
class ClassicApiFactory(private val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as Scope
                val contentService = scope.get<ContentService>()
                return CreditBannerRepository(
                    network = createNetwork(
                        baseUrl = contentService.config.baseUrl,
                        api = ApiType.ClassicAPI
                    ),
                    apiConfig = contentService.config.createApiConfig(
                        cardContent = scope.get()
                    )
                )
            }
            else -> {
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // An accumulator that is not an Int, such as null or a previously returned
                    // element, counts as 1. Traced from 0, the first thread element is returned as
                    // itself, the next one gives 2, and the one after gives 3.
                    val count = first as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                // Elements that are not thread context elements pass the accumulator through
                // unchanged.
                return first
            }
        }
    }
}
