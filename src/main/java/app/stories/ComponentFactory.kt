/*
 * Each call builds a fresh AdGroupLoader whose view request and insert callbacks share one
 * manager.
 */
package app.stories

import peltedor.ads.AdGroupLoader

@JvmInline
value class ComponentFactory(private val view: PeltedorManager) : () -> AdGroupLoader {
    override fun invoke(): AdGroupLoader = AdGroupLoader(AdViewProviderRequest(view), AdGroupInsertCallback(view))
}
