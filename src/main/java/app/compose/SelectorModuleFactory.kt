/*
 * Builds one of two objects chosen by kind, and takes each constructor dependency from the given
 * Koin scope when it is invoked.
 */
package app.compose

import app.analytics3.PageFactory
import org.koin.core.parameter.ParametersHolder
import banner.delegate.UspBannerRepository
import app.cms.mapper.ContentMapper
import org.koin.core.scope.Scope
import cms.style.ContentStyleMapper
import cms.style.StyleParsers
import cms.style.TextStyleFactory

class SelectorModuleFactory(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Kind 1 yields a UspBannerRepository. Every other value, including 0 or negatives, yields
        // a ContentMapper.
        return when (kind) {
            // Each get passes a null qualifier and null parameters, so it resolves the type's
            // default definition from the scope.
            1 -> UspBannerRepository(
                pageInteractionTracker = p1.get<PageFactory>(
                    null,
                    null,
                ),
            )
            else -> ContentMapper(
                textStyles = p1.get<TextStyleFactory>(
                    null,
                    null,
                ),
                cmsStyles = p1.get<ContentStyleMapper>(
                    null,
                    null,
                ),
                parsers = p1.get<StyleParsers>(
                    null,
                    null,
                ),
            )
        }
    }
}
