/*
 * Serves several unrelated single-argument lambdas from one class and picks the behaviour by the
 * case index fixed at construction, so an instance always runs the same branch. Case 0 is an empty
 * semantics block, and case 1 fills a Koin module with analytics and tracking definitions. Case 2
 * maps a navigation entry to its destination route, and any other index converts an IntSize into a
 * PixelSize. Each branch casts its argument to the type it expects, so passing the wrong type
 * throws ClassCastException.
 */
package app.slider

import analytics.branch.BranchHandlerFactories
import analytics.branch.BranchHandlerProperties
import analytics.branch.EventEnricher
import analytics2.EventFilter
import analytics2.Flushable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import app.analytics.BaseUrlProvider
import app.bag.di.ComponentFactories
import app.bag.di.EventTrackerFactories
import app.bag.di.ServiceFactories
import app.bag.di.SessionFactories
import app.layout.PixelSize
import app.navigation.types.NavigationEntry
import app.fenvodex.repository.EventRepository
import app.alreza.ShopperComposables
import app.alreza.ShopperFactory
import app.tracking.AnalyticsService
import app.trackers.EventRepositoryFactory
import app.trackers.FlushableFactory
import app.trackers.ServiceRegistry
import app.trackers.ServiceTrackerFactory
import app.trackers.FirebaseTrackerFactory
import app.trackers.ServiceTrackerFactory3
import app.trackers.ServiceTrackerFactory4
import app.trackers.DorsalinTrackerFactory
import app.trackers.ClarityTrackerFactory
import dorsalin.mapping.ModuleDefinition as DorsalinMapping
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.jvm.internal.Reflection

/**
 * Picks the branch in invoke: 0, 1 and 2 have their own cases, and every other value, negative
 * ones included, falls to the IntSize conversion.
 */
internal class ModuleLambda(private val caseIndex: Int) :
    Function1<Any?, Any?> {
    /**
     * The argument and result are untyped because one Function1 implementation stands in for
     * lambdas with different parameter and return types.
     */
    override fun invoke(p1: Any?): Any? {

        when (caseIndex) {
            0 -> {
                // Only the cast happens: the receiver gets no properties, and a non-receiver
                // argument fails here.
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            1 -> {
                // Every definition in this case lives in the root scope. SingleInstanceFactory
                // builds its instance once and hands the same one to later lookups, while
                // FactoryInstanceFactory builds a new instance on each lookup.
                val module: Module = p1 as Module
                // These seven values are held for the ServiceRegistry definition further down,
                // which takes them by position in the order Dynatrace, Pixel, Firebase, Facebook,
                // Branch, Dorsalin2, Clarity2. That order differs from the order declared here, so
                // reordering either list changes which provider reaches which parameter.
                val tracker: EventFilter.Provider =
                    EventFilter.Provider.Dynatrace
                // Named for its position rather than its provider: callback2 carries Firebase and
                // callback3 carries Facebook.
                val callback2: EventFilter.Provider =
                    EventFilter.Provider.Firebase
                val pixel: EventFilter.Provider =
                    EventFilter.Provider.Pixel
                val branch: EventFilter.Provider =
                    EventFilter.Provider.Branch
                val callback3: EventFilter.Provider =
                    EventFilter.Provider.Facebook
                val dorsalin: EventFilter.Provider =
                    EventFilter.Provider.Dorsalin2
                val clarity: EventFilter.Provider =
                    EventFilter.Provider.Clarity2
                // Bound with no qualifier, so lookups find it by type alone; ShopperFactory(2)
                // supplies the construction logic.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                BaseUrlProvider::class.java
                            ),
                            qualifier = null,
                            definition = ShopperFactory(2),
                            kind = Kind.Singleton
                        )
                    )
                )

                // All EventFilter definitions share one primary type and differ only by their
                // provider qualifier. Each provider must therefore be used at most once here, or
                // two definitions would map to the same key.
                val ef5: EventFilter.Provider =
                    EventFilter.Provider.Dynatrace
                // The Dynatrace filter is a singleton, so every component asking for EventFilter
                // with the Dynatrace qualifier shares one instance built by ServiceTrackerFactory.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventFilter::class.java
                            ),
                            qualifier = ef5,
                            definition = ServiceTrackerFactory(),
                            kind = Kind.Singleton
                        )
                    )
                )
                // The Firebase filter uses FirebaseTrackerFactory as its definition and, like the
                // others, is looked up by passing the Firebase provider as qualifier.
                val ef6: EventFilter.Provider =
                    EventFilter.Provider.Firebase
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventFilter::class.java
                            ),
                            qualifier = ef6,
                            definition = FirebaseTrackerFactory(),
                            kind = Kind.Singleton
                        )
                    )
                )
                // Pixel is registered third here but is the second argument to ServiceRegistry;
                // registration order has no effect on which filter a qualifier resolves to.
                val ef7: EventFilter.Provider =
                    EventFilter.Provider.Pixel
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventFilter::class.java
                            ),
                            qualifier = ef7,
                            definition = ServiceTrackerFactory3(),
                            kind = Kind.Singleton
                        )
                    )
                )
                val ef8: EventFilter.Provider =
                    EventFilter.Provider.Facebook
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventFilter::class.java
                            ),
                            qualifier = ef8,
                            definition = ServiceTrackerFactory4(),
                            kind = Kind.Singleton
                        )
                    )
                )
                // Dorsalin2 and Clarity2 follow the same pattern, each with its own tracker
                // factory and singleton lifetime.
                val ef9: EventFilter.Provider =
                    EventFilter.Provider.Dorsalin2
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventFilter::class.java
                            ),
                            qualifier = ef9,
                            definition = DorsalinTrackerFactory(),
                            kind = Kind.Singleton
                        )
                    )
                )
                val ef10: EventFilter.Provider =
                    EventFilter.Provider.Clarity2
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventFilter::class.java
                            ),
                            qualifier = ef10,
                            definition = ClarityTrackerFactory(),
                            kind = Kind.Singleton
                        )
                    )
                )
                // Bound by type only, so the Koin application holds one Dorsalin mapping.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                DorsalinMapping::class.java
                            ),
                            qualifier = null,
                            definition = ServiceFactories(1),
                            kind = Kind.Singleton
                        )
                    )
                )

                // Declared as a factory, so each resolution of EventEnricher yields a fresh
                // instance that is never shared between callers.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventEnricher::class.java
                            ),
                            qualifier = null,
                            definition = ComponentFactories(1),
                            kind = Kind.Factory
                        )
                    )
                )
                // BranchHandlerFactories is a factory binding too; ShopperComposables(2) builds
                // each instance.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                BranchHandlerFactories::class.java
                            ),
                            qualifier = null,
                            definition = ShopperComposables(2),
                            kind = Kind.Factory
                        )
                    )
                )
                // BranchHandlerProperties is likewise a factory, created anew on each lookup by
                // EventTrackerFactories(1).
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                BranchHandlerProperties::class.java
                            ),
                            qualifier = null,
                            definition = EventTrackerFactories(1),
                            kind = Kind.Factory
                        )
                    )
                )
                // Branch is registered after the factory definitions. The singletons here are
                // created on first lookup, not at declaration, so position within this block does
                // not set creation order.
                val ef17: EventFilter.Provider = EventFilter.Provider.Branch
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventFilter::class.java
                            ),
                            qualifier = ef17,
                            definition = SessionFactories(1),
                            kind = Kind.Singleton
                        )
                    )
                )

                // The registry receives every provider qualifier declared above
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                AnalyticsService::class.java
                            ),
                            qualifier = null,
                            definition = ServiceRegistry(
                                tracker,
                                pixel,
                                callback2,
                                callback3,
                                branch,
                                dorsalin,
                                clarity
                            ),
                            kind = Kind.Singleton
                        )
                    )
                )


                // Bound by type with no qualifier, so EventRepository resolves by type alone to a
                // single shared instance.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = Reflection.getOrCreateKotlinClass(
                                EventRepository::class.java
                            ),
                            qualifier = null,
                            definition = EventRepositoryFactory(),
                            kind = Kind.Singleton
                        )
                    )
                )

                // Unlike the other definitions, Flushable goes through
                // ModuleRegistry.registerSingle, which receives both the definition and the module
                // it belongs to.
                app.bindings.ModuleRegistry.registerSingle(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = Reflection.getOrCreateKotlinClass(Flushable::class.java),
                        qualifier = null,
                        definition = FlushableFactory(),
                        kind = Kind.Singleton
                    ),
                    module
                )
                // The module block yields Unit, matching the Any? return of invoke.
                return Unit
            }

            2 -> {
                // The entry's destination route is returned as is, so the caller gets the route
                // value without any conversion.
                val it: NavigationEntry = p1 as NavigationEntry
                return it.destination.route
            }

            else -> {
                // Width and height carry over unchanged in that order; for example, IntSize(1080,
                // 2340) becomes PixelSize(1080, 2340).
                val it: IntSize = p1 as IntSize
                return PixelSize(
                    it.width,
                    it.height
                )
            }
        }
    }
}
