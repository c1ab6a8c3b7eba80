/*
 * Dual-purpose callback. The no-argument constructor gives kind 0, which builds a LandingClient on
 * a Website-type network at ContentService's base URL. The Int constructor gives kind 1, which
 * calls renderContent with the Composer passed as the first argument and returns Unit.
 */
package app.di14

import androidx.compose.runtime.Composer
import app.evvoro.api.ContentService
import app.evvoro.repository.LandingClient
import app.network3.createNetwork
import app.network4.ApiType
import app.ui.compose.renderContent
import org.koin.core.scope.Scope

// Kind 0 builds the landing client; any other kind re-invokes a composable.
class WebsiteFactory : Function2<Any?, Any?, Any?> {
    private val kind: Int

    constructor() {
        kind = 0
    }

    /**
     * Any variant value, including 0, selects kind 1.
     */
    constructor(variant: Int) {
        kind = 1
    }

    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val scope = first as Scope
                return LandingClient(
                    network = createNetwork(
                        baseUrl = scope.get<ContentService>().config.baseUrl,
                        api = ApiType.Website
                    )
                )
            }
            else -> {
                renderContent(1, first as Composer)
                return Unit
            }
        }
    }
}
