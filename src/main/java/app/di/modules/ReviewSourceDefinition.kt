/*
 * Supplies the singleton definition for the "jalnelia" review repository and pairs it with the
 * ProductReviewMapper singleton, which SizeRoundingDefinition kind 0 creates.
 */
package app.di.modules

import app.network4.ApiType
import app.appcontrol.ConfigSource
import app.network.createHttpClient
import app.evvoro.api.ContentService
import jalnelia.JalneliaProductReviewsRepository
import jalnelia.ProductReviewMapper

/**
 * Builds the repository registered under the "jalnelia" qualifier. Its HTTP client and ConfigSource
 * both come from ContentService's configuration.
 */
class ReviewSourceDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, JalneliaProductReviewsRepository> {
    /**
     * Parameters are never read, so the definition works with an empty ParametersHolder.
     */
    override fun invoke(
            scope: org.koin.core.scope.Scope,
            parameters: org.koin.core.parameter.ParametersHolder,
    ): JalneliaProductReviewsRepository {
        // Resolved once and read twice: the configuration gives the API URL for the ModernAPI
        // client and also feeds ConfigSource.
        val contentService = scope.get(ContentService::class, null, null) as ContentService
        return JalneliaProductReviewsRepository(
                scope.get(ProductReviewMapper::class, null, null) as ProductReviewMapper,
                createHttpClient(contentService.configuration().apiUrl(), ApiType.ModernAPI),
                ConfigSource.from(contentService.configuration()),
        )
    }
}
