package app.di.modules

import app.evvoro.api.FeatureFlags
import app.reviews.ProductReviewsRepository
import app.reviews.data.ReviewRepositoriesHub

class ReviewRepositoriesDefinition : Function2<f30.b_2, b30.a_2, ReviewRepositoriesHub> {
    override fun invoke(
            scope: f30.b_2,
            parameters: b30.a_2,
    ): ReviewRepositoriesHub =
            ReviewRepositoriesHub(
                scope.a(ProductReviewsRepository::class, c30.b_2("jalnelia"), null) as ProductReviewsRepository,
                scope.a(ProductReviewsRepository::class, c30.b_2("valdelio"), null) as ProductReviewsRepository,
                scope.a(FeatureFlags::class, null, null) as FeatureFlags,
            )
}
