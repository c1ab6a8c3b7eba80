/*
 * Definition body that ignores both arguments: kind 0 creates StoreCacheImpl, and any other kind
 * an AnalyticsParamsBuilder.
 */
package app.bag.di

import app.analytics.AnalyticsParamsBuilder
import app.store.data.StoreCacheImpl

class ComponentFactories(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> StoreCacheImpl()
            else -> AnalyticsParamsBuilder()
        }
}
