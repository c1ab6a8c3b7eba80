/*
 * Registers the store feature's Koin definitions and holds two small conversion bodies, chosen by
 * kind. Kind 0 fills a module with a scope qualified storeRealm, whose contents come from
 * ScopeDefinitions, plus module-level data source, cache, local data and mapper entries. Each
 * entry is declared against its implementation and bound to its interface.
 */
package app.bag.di

import app.shared.di.LocalDataDefinitions
import app.shared.di.MapperDefinitions
import app.store.data.StoreCache
import app.store.data.StoreCacheImpl
import app.store.data.StoreDataSource
import app.store.data.StoreDataSourceImpl
import app.store.data.StoreLocalDataSource
import app.store.data.StoreLocalDataSourceImpl
import app.store.data.StoreMapper
import app.store.data.StoreMapperImpl
import e4.e_2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import z1.r_2

// kind selects which of the grouped function bodies runs
class ModuleDefinitions(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val module = p1 as Module
                // Definitions in this block resolve only from a scope instance opened with the
                // storeRealm qualifier.
                module.scope(named("storeRealm"), ScopeDefinitions(0) as ScopeDSL.() -> Unit)
                module.factory(definition = ServiceFactories(0) as Definition<StoreDataSourceImpl>).bind<StoreDataSource>()
                // single keeps one StoreCacheImpl for every StoreCache lookup, while the factory
                // entries around it build a new instance on each get.
                module.single(definition = ComponentFactories(0) as Definition<StoreCacheImpl>).bind<StoreCache>()
                module.factory(definition = LocalDataDefinitions(1) as Definition<StoreLocalDataSourceImpl>).bind<StoreLocalDataSource>()
                module.factory(definition = MapperDefinitions(1) as Definition<StoreMapperImpl>).bind<StoreMapper>()
                Unit
            }
            1 -> {
                // A non-Int argument throws ClassCastException; otherwise the result is always
                // false.
                p1 as Int
                false
            }
            else -> {
                val vector = p1 as e_2
                r_2(vector.a, vector.b, vector.c, vector.d)
            }
        }
}
