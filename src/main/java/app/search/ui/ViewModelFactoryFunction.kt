/*
 * A two-argument function whose role is chosen by kind. Kinds 0 and 1 draw the search and
 * component previews using the Composer from p1. Any other kind acts as a Koin factory that builds
 * a SizeGuideViewModel. The no-argument constructor picks kind 2, the factory role.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import app.search.components.ComponentPreviews
import app.sizeguide.data.SizeGuideRepository
import app.sizeguide.ui.SizeGuideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryFunction(
    i: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    constructor() : this(0, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
        val composer = p1 as Composer
        p2 as Int
        val changed = 1
        SearchPreviews.SearchPreview(changed, composer)
        return Unit
            }
            1 -> {
        val composer = p1 as Composer
        p2 as Int
        val changed = 1
        ComponentPreviews.ComponentPreview(changed, composer)
        return Unit
            }
            else -> {
        val scope = p1 as Scope
        p2 as ParametersHolder
        // Resolves SizeGuideRepository from the Koin scope with no qualifier or parameters, and
        // returns a new view model on each call. A missing definition makes get throw.
        return SizeGuideViewModel(scope.get<SizeGuideRepository>(SizeGuideRepository::class, null, null))
            }
        }
    }
}
