/*
 * Does one of three unrelated jobs depending on kind. Kind 0 fills a Koin Module with these
 * registrations: the two review mappers, the two review repositories told apart by qualifier, the
 * provider hub and the credit banner view model. Kind 1 does nothing. Any other kind reads retry
 * settings from the builder's config and registers a handler built from them on that builder.
 * AppModules runs kind 0 once while building its module.
 */
package app.di.modules

import app.reviews.ProductReviewsProvider
import app.reviews.ProductReviewsRepository
import app.reviews.ui.CreditBannerViewModel
import valdelio.ReviewMapper
import jalnelia.ProductReviewMapper
import vv.n0_2
import vv.p0_2

class AppModuleInit(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is called with anything but a
                // Module.
                val moduleScope = p1 as org.koin.core.module.Module
                val sizeRoundingDefinition = SizeRoundingDefinition(0)
                // Every definition in this branch uses Singleton except the view model, which uses
                // Factory.
                val moduleScopeType = org.koin.core.definition.Kind.Singleton
                val qualifier = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
                val mapperDefinition = org.koin.core.definition.BeanDefinition(qualifier, ProductReviewMapper::class, null, sizeRoundingDefinition, moduleScopeType)
                // SingleInstanceFactory keeps one instance, created by the definition lambda the
                // first time it is resolved.
                moduleScope.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(mapperDefinition))
                val definition = ServiceDefinition(0)
                val definition2 = org.koin.core.definition.BeanDefinition(qualifier, ReviewMapper::class, null, definition, moduleScopeType)
                moduleScope.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(definition2))
                val q1 = c30.b_2("jalnelia")
                val definition3 = ReviewSourceDefinition()
                // Both repositories share the ProductReviewsRepository type and differ only by the
                // "jalnelia" and "valdelio" qualifiers. ReviewRepositoriesDefinition looks them up
                // with the same strings, so the two places must stay identical.
                moduleScope.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(qualifier, ProductReviewsRepository::class, q1, definition3, moduleScopeType)))
                val q2 = c30.b_2("valdelio")
                val definition4 = RecommendationSourceDefinition(0)
                moduleScope.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(qualifier, ProductReviewsRepository::class, q2, definition4, moduleScopeType)))
                // The hub is indexed as ProductReviewsProvider, and that is the type
                // CreditBannerViewModelDefinition resolves.
                val definition5 = org.koin.core.definition.BeanDefinition(qualifier, ProductReviewsProvider::class, null, ReviewRepositoriesDefinition(), moduleScopeType)
                moduleScope.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(definition5))
                val definition6 = CreditBannerViewModelDefinition(0)
                // Kind.Factory gives each resolution a new view model. It goes through u70.m_2.a
                // instead of indexPrimaryType.
                u70.m_2.a(org.koin.core.definition.BeanDefinition(qualifier, CreditBannerViewModel::class, null, definition6, org.koin.core.definition.Kind.Factory), moduleScope)
                return Unit
            }
            1 -> {
                return Unit
            }
            else -> {
                val builder = p1 as wv.b_2
                val config = builder.b as n0_2
                // The fields are read as a, b, c, d, f, e, but p0_2.b receives them as a, b, f, c,
                // e, builder, d, null. Keep this order matched to that function's parameters.
                val shouldRetry = config.a
                val shouldRetryOnException = config.b
                val delayMillis = config.c
                val delay = config.d
                val maxRetries = config.f
                val modifyRequest = config.e
                // Registers the retry handler with the plugin builder
                val handler = p0_2.b(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, modifyRequest, builder, delay, null)
                builder.a(wv.h_2.a, handler)
                return Unit
            }
        }
    }
}
