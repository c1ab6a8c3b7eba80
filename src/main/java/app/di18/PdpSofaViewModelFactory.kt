/*
 * Creates a PdpSofaViewModel for Koin by combining three caller-supplied values (the product code,
 * name and category) with sixteen services looked up in the scope. Several services are handed
 * over in delegate roles through named arguments. For instance, the PdpEventListener becomes the
 * sofa analytics delegate and the UrlBuilder becomes the share service.
 */
package app.di18

import app.evvoro.api.FeatureFlags
import app.evvoro.api.PathBuilder
import app.pdp.PdpAnalyticsTracker
import app.pdp.PdpEventListener
import app.pdp.mapper.ProductUiMapper
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.recommendations.RecommendationsRepository
import app.sizeguide.data.SizeGuideRepository
import app.snackbar.SnackbarAgent
import app.sync.SyncOperations
import commerce.url.UrlBuilder
import locale.LocaleDataProvider
import navigation3.NavigationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pdp.repo.SofaContentRepository
import product.category.ProductCategory
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class PdpSofaViewModelFactory : Function2<Scope, ParametersHolder, PdpSofaViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): PdpSofaViewModel {
		// The two String reads are told apart only by their order, so the caller must supply the
		// product code before the name, followed by the ProductCategory.
		val productCode = params.get<String>()
		val productName = params.get<String>()
		val categoryInt = params.get<ProductCategory>()
		val sofaContentRepository = scope.get<SofaContentRepository>()
		val syncOperations = scope.get<SyncOperations>()
		val productUiMapper = scope.get<ProductUiMapper>()
		val navigationManager = scope.get<NavigationManager>()
		val featureFlags = scope.get<FeatureFlags>()
		val pathBuilder = scope.get<PathBuilder>()
		val pdpEventListener = scope.get<PdpEventListener>()
		val analyticsTracker = scope.get<PdpAnalyticsTracker>()
		val localeDataProvider = scope.get<LocaleDataProvider>()
		val urlBuilder = scope.get<UrlBuilder>()
		val recommendationsRepository = scope.get<RecommendationsRepository>()
		val sizeGuideRepository = scope.get<SizeGuideRepository>()
		val quickBuyService = scope.get<QuickBuyService>()
		val pdpStateResolver = scope.get<PdpStateResolver>()
		val quickBuyTracker = scope.get<QuickBuyTracker>()
		val snackbarAgent = scope.get<SnackbarAgent>()
		// The first nine arguments are positional and must follow the constructor order. The rest
		// are named, so each service lands in the role its name gives regardless of where it
		// appears.
		return PdpSofaViewModel(
			productCode,
			productName,
			categoryInt,
			sofaContentRepository,
			syncOperations,
			productUiMapper,
			navigationManager,
			featureFlags,
			pathBuilder,
			sofaAnalyticsDelegate = pdpEventListener,
			pdpAnalyticsDelegate = analyticsTracker,
			recommendationsDelegate = recommendationsRepository,
			recommendationItemActionDelegate = sizeGuideRepository,
			quickBuyDelegate = quickBuyService,
			quickBuyAnalyticsDelegate = quickBuyTracker,
			quickBuyActionDelegate = pdpStateResolver,
			snackbarAgent = snackbarAgent,
			localeDataProvider = localeDataProvider,
			shareService = urlBuilder
		)
	}
}
