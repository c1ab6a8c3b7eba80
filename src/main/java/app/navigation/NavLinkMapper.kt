/*
 * Implements one Function1 whose behaviour is fixed by lambdaIndex at construction; NavItemBuilder
 * uses index 0 to derive node roles from SecondaryItems.
 */
package app.navigation

import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.types.NavigationViewModel
import navigation2.NavigationUiModel
import navigation2.SecondaryItem

/**
 * Dispatches on [lambdaIndex]: 0 maps a secondary item to its role, 1 returns a text's length,
 * any other index creates the navigation view model.
 */
class NavLinkMapper(
    val lambdaIndex: Int
) : Function1<Any?, Any> {
    override fun invoke(nav: Any?): Any {
        return when (lambdaIndex) {
            0 -> {
                // Any argument other than a SecondaryItem fails here with a ClassCastException.
                val item = nav as SecondaryItem

                // A direct Target role needs type exactly "link", compared case-sensitively, and a
                // non-blank target.
                val directTarget =
                    item.target?.takeIf { item.type == "link" && it.isNotBlank() }
                if (directTarget != null) {
                    return NavigationUiModel.Role.Target(directTarget)
                }

                // Only the first child is examined: it must be an independent navbar link,
                // ignoring case, of type link with a non-blank target; otherwise the item becomes
                // a SubCategory.
                val childTarget = item.items
                    ?.firstOrNull()
                    ?.takeIf {
                        it.originalLinkType?.equals(
                            "secondary-independent-navbar-link",
                            ignoreCase = true
                        ) == true
                    }
                    ?.takeIf {
                        it.type == "link" &&
                            !it.target.isNullOrBlank()
                    }
                    ?.target

                if (childTarget != null) return NavigationUiModel.Role.Target(childTarget)

                NavigationUiModel.Role.SubCategory
            }

            1 -> (nav as CharSequence).length

            else -> {
                nav as CreationExtras
                NavigationViewModel()
            }
        }
    }
}
