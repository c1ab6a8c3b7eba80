/*
 * Builds the ReviewRepositoriesHub that AppModuleInit registers as ProductReviewsProvider. It
 * hands the hub both qualified review repositories and FeatureFlags from the scope.
 */
package app.di.modules

import app.evvoro.api.FeatureFlags
import app.reviews.ProductReviewsRepository
import app.reviews.data.ReviewRepositoriesHub

class ReviewRepositoriesDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ReviewRepositoriesHub> {
    /**
     * Parameters are ignored. The "jalnelia" repository is passed first and the "valdelio" one
     * second, so swapping the qualifiers swaps which source sits in each slot.
     */
    override fun invoke(
            scope: org.koin.core.scope.Scope,
            parameters: org.koin.core.parameter.ParametersHolder,
    ): ReviewRepositoriesHub =
            ReviewRepositoriesHub(
                scope.get(ProductReviewsRepository::class, c30.b_2("jalnelia"), null) as ProductReviewsRepository,
                scope.get(ProductReviewsRepository::class, c30.b_2("valdelio"), null) as ProductReviewsRepository,
                scope.get(FeatureFlags::class, null, null) as FeatureFlags,
            )
}
