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
class ReviewSourceDefinition : Function2<f30.b_2, b30.a_2, JalneliaProductReviewsRepository> {
    override fun invoke(
            scope: f30.b_2,
            parameters: b30.a_2,
    ): JalneliaProductReviewsRepository {
        val contentService = scope.a(ContentService::class, null, null) as ContentService
        return JalneliaProductReviewsRepository(
                scope.a(ProductReviewMapper::class, null, null) as ProductReviewMapper,
                createHttpClient(contentService.configuration().apiUrl(), ApiType.ModernAPI),
                ConfigSource.from(contentService.configuration()),
        )
    }
}
