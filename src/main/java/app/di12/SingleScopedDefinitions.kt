/*
 * Builds, by kind, either a product item mapper made of five sub-mappers or a content style mapper
 * made of style parsers and a text style factory, all resolved from the scope.
 */
package app.di12

import app.catalog.mapper.ProductItemMapper
import cms.style.ContentStyleMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions merged into one function; [kind] selects the one that is built.
class SingleScopedDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Used for kind 0 only, and every other value builds the ContentStyleMapper; each
        // scope.get() resolves by the constructor's parameter type.
        0 -> ProductItemMapper(
            productMapper = scope.get(),
            bundleMapper = scope.get(),
            resourceMapper = scope.get(),
            chipMapper = scope.get(),
            mediaMapper = scope.get(),
        )
        else -> ContentStyleMapper(
            styleParsers = scope.get(),
            textStyleFactory = scope.get(),
        )
    }
}
