/*
 * Kind 0 creates the repository that AppModuleInit registers under the "valdelio" qualifier. Any
 * other kind returns field a of the second argument, cast to u5.h_2.
 */
package app.di.modules

import app.network4.ApiType
import app.appcontrol.ConfigSource
import app.network.createHttpClient
import app.evvoro.api.ContentService
import valdelio.ValdelioProductReviewsRepository
import valdelio.ReviewMapper

class RecommendationSourceDefinition(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as org.koin.core.scope.Scope
                // Mirrors ReviewSourceDefinition but uses ReviewMapper. This builds the repository
                // registered under the "valdelio" qualifier.
                val contentService = scope.get(ContentService::class, null, null) as ContentService
                // configuration() is called twice: once for the API URL of the ModernAPI HTTP
                // client and once for ConfigSource. Koin's get throws if ContentService or
                // ReviewMapper cannot be resolved in this scope.
                return ValdelioProductReviewsRepository(
                    scope.get(ReviewMapper::class, null, null) as ReviewMapper,
                    createHttpClient(contentService.configuration().apiUrl(), ApiType.ModernAPI),
                    ConfigSource.from(contentService.configuration()),
                )
            }
            else -> {
                return (p2 as u5.h_2).a
            }
        }
    }
}
