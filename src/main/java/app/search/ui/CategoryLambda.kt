/*
 * Turns one function object into three different callbacks, picked by kind. Kind 0 treats receiver
 * as a SubCategoryScreenViewModel and p1 as a NavigationUiModel, and launches a link action for
 * path targets. Kind 1 renders a KTypeProjection as text. Any other kind asks FavouritesViewModel
 * whether the given WelraZoStatus allows adding to the bag. A receiver or argument of the wrong
 * type for the chosen kind fails its cast.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import app.welrazo.WelraZoStatus
import app.search.viewmodel.SubCategoryLinkAction
import app.search.viewmodel.SubCategoryScreenViewModel
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import navigation2.NavigationUiModel
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel

class CategoryLambda(
    @JvmField val receiver: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
        val viewModel = receiver as SubCategoryScreenViewModel
        val item = p1 as NavigationUiModel
        (item.target as? NavigationUiModel.Target.PathTarget)?.path?.takeIf { it.isNotBlank() }?.let { route ->
            val gaCategory = "${item.parentTitle.orEmpty()}-${item.title}"
            // Runs only when the target is a PathTarget with a non-blank path. The label joins
            // parentTitle and title with a dash, so parentTitle null and title "Shoes" give
            // "-Shoes".
            viewModel.viewModelScope.launch(block = SubCategoryLinkAction(viewModel, gaCategory, route, null))
        }
        return Unit
            }
            1 -> {
                val p = p1 as KTypeProjection
                val variance = p.variance
                val type = p.type
                return when (variance) {
                    // A null variance means a star projection, so the output is "*".
                    null -> "*"
                    else -> {
                        // A TypeReference is printed through asString(true); any other type uses
                        // its toString. An OUT projection of that name gets an "out " prefix.
                        val declName = (type as? TypeReference)?.asString(true) ?: type.toString()
                        when (variance) {
                            KVariance.INVARIANT -> declName
                            KVariance.IN -> "in $declName"
                            KVariance.OUT -> "out $declName"
                        }
                    }
                }
            }
            else -> return FavouritesViewModel.canAddToBagForStatus(receiver as FavouritesViewModel, p1 as WelraZoStatus)
        }
    }
}
