/*
 * Kind 0 builds a ContentEnricher from the scope's CreditBannerSource and CardType. Every other
 * kind acts as a search step over coroutine context elements and keeps the first
 * ThreadContextElement it sees.
 */
package app.di14

import app.models.CardType
import app.evvoro.repository.ContentEnricher
import app.evvoro.repository.CreditBannerSource
import kotlinx.coroutines.ThreadContextElement
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext

// Kind 0 builds the content enricher; any other kind finds the first thread context element.
class ProviderFactory(private val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as Scope
                return ContentEnricher(
                    repo = scope.get<CreditBannerSource>(),
                    cardType = scope.get<CardType>()
                )
            }
            else -> {
                val found = first as ThreadContextElement<*>?
                val element = second as CoroutineContext.Element
                // Once a match is held, it is returned for every later element. Until then, a
                // non-thread element yields null; steps over [plain, A, B] give null, then A, then
                // A.
                if (found != null) return found
                return element as? ThreadContextElement<*>
            }
        }
    }
}
