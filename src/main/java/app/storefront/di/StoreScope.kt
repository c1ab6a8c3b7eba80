/*
 * Adds four Scoped definitions to the scope's module, for PdpStateResolver, QuickBuyTracker,
 * QuickBuyMapperContext and QuickBuyDelegate. Each is built by its own factory class with no
 * qualifier. Scoped means Koin keeps one instance per scope instance. The mapper context and the
 * delegate are then also keyed under a second type.
 */
package app.storefront.di

import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyDelegate
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.quickbuy.QuickBuyContext
import app.quickbuy.QuickBuyMapperContext

class StoreScope : Function1<org.koin.dsl.ScopeDSL, Unit> {

    override fun invoke(scope: org.koin.dsl.ScopeDSL) {
        val scopeQualifier = scope.scopeQualifier
        val kind = org.koin.core.definition.Kind.Scoped
        val module = scope.module

        // The primary type differs from what SimpleScopedFactory returns (PurchaseStateResolver),
        // so callers must ask for PdpStateResolver.
        module.indexPrimaryType(org.koin.core.instance.ScopedInstanceFactory(org.koin.core.definition.BeanDefinition(scopeQualifier, PdpStateResolver::class, null, SimpleScopedFactory(), kind)))

        // Asking for QuickBuyTracker yields the QuickBuyAnalytics built by ScopedAggregateFactory.
        module.indexPrimaryType(org.koin.core.instance.ScopedInstanceFactory(org.koin.core.definition.BeanDefinition(scopeQualifier, QuickBuyTracker::class, null, ScopedAggregateFactory(), kind)))

        // Also bound as QuickBuyContext
        val mapperContextFactory =
            org.koin.core.instance.ScopedInstanceFactory(org.koin.core.definition.BeanDefinition(scopeQualifier, QuickBuyMapperContext::class, null, EndConversationFactory(), kind))
        // The same factory object is indexed here and under the extra key, so both types share the
        // one instance that factory holds for a scope.
        module.indexPrimaryType(mapperContextFactory)
        val contextType = QuickBuyContext::class
        val mapperContextDefinition = mapperContextFactory.a
        mapperContextDefinition.f = mapperContextDefinition.f + contextType
        val mapperContextQualifier = mapperContextDefinition.c
        val mapperContextScope = mapperContextDefinition.a
        // The key joins the string from h30.a_2.a for the type, the qualifier value and the
        // definition's scope with colons. The qualifier is null here, so the middle part is empty:
        // name + "::" + scope.
        module.c(
            h30.a_2.a(contextType) + ":" + (mapperContextQualifier?.value ?: "") + ":" + mapperContextScope,
            mapperContextFactory
        )

        // Also bound as QuickBuyService
        val delegateFactory =
            org.koin.core.instance.ScopedInstanceFactory(org.koin.core.definition.BeanDefinition(scopeQualifier, QuickBuyDelegate::class, null, CompositeFactory(), kind))
        // CompositeFactory resolves QuickBuyMapperContext and QuickBuyTracker, which are
        // registered above in this same scope.
        module.indexPrimaryType(delegateFactory)
        val serviceType = QuickBuyService::class
        val delegateDefinition = delegateFactory.a
        delegateDefinition.f = delegateDefinition.f + serviceType
        val delegateQualifier = delegateDefinition.c
        val delegateScope = delegateDefinition.a
        module.c(
            h30.a_2.a(serviceType) + ":" + (delegateQualifier?.value ?: "") + ":" + delegateScope,
            delegateFactory
        )

    }
}
