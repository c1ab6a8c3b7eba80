/*
 * Creates the main PdpViewModel for Koin from four caller-supplied values and twenty-five services
 * resolved in the scope. The lookups run in one order and the constructor receives the services in
 * another. Editing either list therefore means checking argument positions and names against the
 * PdpViewModel constructor rather than against each other.
 */
package app.di18

import app.api.EventRepository
import app.consent.ConsentManager
import app.pdp.CountdownTimer
import app.pdp.DranotoChecker
import app.pdp.PdpAnalyticsTracker
import app.pdp.CmsBannerContract as PdpDataSource
import app.pdp.PdpViewActions
import app.pdp.mapper.SizeMenuBuilder
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.recommendations.RecommendationsRepository
import app.route.UrlRouter
import app.content.SelectionResolver
import app.sizeguide.data.SizeGuideApi
import app.sizeguide.data.SizeGuideRepository
import sizeguide.data.SizingGuideSource
import app.snackbar.SnackbarAgent
import app.evvoro.api.PathBuilder
import app.story.api.StoryResultLoader
import app.sync.SyncOperations
import commerce.url.UrlBuilder
import locale.LocaleDataProvider
import navigation3.NavigationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import welviza.WelviZaView
import product.category.ProductCategory
import totalplatform.features.pdp.viewmodel.PdpViewModel

class PdpViewModelFactory : Function2<Scope, ParametersHolder, PdpViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): PdpViewModel {
		// The two String reads differ only in order, so callers must pass the product code, then
		// the name, then the ProductCategory and last the Boolean.
		val productCode = params.get<String>()
		val productName = params.get<String>()
		val categoryInt = params.get<ProductCategory>()
		// This Boolean reaches the constructor as isExternalLink.
		val preloadStoriesFromList = params.get<Boolean>()
		val storyResultLoader = scope.get<StoryResultLoader>()
		val pdpRoutePathBuilder = scope.get<PathBuilder>()
		val welviZa = scope.get<WelviZaView>()
		val syncOperations = scope.get<SyncOperations>()
		val urlRouter = scope.get<UrlRouter>()
		val navigationManager = scope.get<NavigationManager>()
		val snackbarAgent = scope.get<SnackbarAgent>()
		val sizingGuideDataSource = scope.get<SizingGuideSource>()
		val pdpAnalyticsTracker = scope.get<PdpAnalyticsTracker>()
		val eventRepository = scope.get<EventRepository>()
		val recommendationsRepository = scope.get<RecommendationsRepository>()
		// PdpDataSource is an import alias, so this resolves whatever the scope binds to
		// CmsBannerContract.
		val pdpDataGraph = scope.get<PdpDataSource>()
		val pdpViewActions = scope.get<PdpViewActions>()
		val localeDataProvider = scope.get<LocaleDataProvider>()
		val countdown = scope.get<CountdownTimer>()
		val sizeMenuBuilder = scope.get<SizeMenuBuilder>()
		val sizeGuideRepository = scope.get<SizeGuideRepository>()
		val quickBuyTracker = scope.get<QuickBuyTracker>()
		val sizeGuideApi = scope.get<SizeGuideApi>()
		val quickBuyService = scope.get<QuickBuyService>()
		val pdpStateResolver = scope.get<PdpStateResolver>()
		val dranotoChecker = scope.get<DranotoChecker>()
		// The SelectionResolver held here is passed on as splitSizeDataHelper.
		val logger = scope.get<SelectionResolver>()
		val consentManager = scope.get<ConsentManager>()
		val urlBuilder = scope.get<UrlBuilder>()
		// The first fifteen arguments are positional, in constructor order, and
		// sizingGuideDataSource goes fifth although it is resolved much later. The remaining
		// arguments are named and may appear in any order.
		return PdpViewModel(
			productCode,
			productName,
			categoryInt,
			storyResultLoader,
			sizingGuideDataSource,
			pdpRoutePathBuilder,
			welviZa,
			syncOperations,
			urlRouter,
			navigationManager,
			snackbarAgent,
			pdpAnalyticsTracker,
			eventRepository,
			recommendationsRepository,
			pdpDataGraph,
			personalisedItemsDelegate = pdpViewActions,
			countdownTimerDelegate = countdown,
			pdpStateBuilder = sizeMenuBuilder,
			recommendationItemActionDelegate = sizeGuideRepository,
			sizeGuideDataDelegate = sizeGuideApi,
			quickBuyDelegate = quickBuyService,
			quickBuyAnalyticsDelegate = quickBuyTracker,
			quickBuyActionDelegate = pdpStateResolver,
			dranoToRedirectDelegate = dranotoChecker,
			splitSizeDataHelper = logger,
			consentAgent = consentManager,
			shareService = urlBuilder,
			localeDataProviderService = localeDataProvider,
			isExternalLink = preloadStoriesFromList
		)
	}
}
