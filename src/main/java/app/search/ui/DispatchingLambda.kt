/*
 * Performs one of four actions chosen by kind, casting target and the argument to the types that
 * action needs. Kind 0 handles a navigation click, kind 1 clears a boolean state and logs an image
 * error, kind 2 passes an Int to target's b and returns its result, and any other kind hands a URL
 * to a WebViewModel download handler. Every branch except kind 2 returns Unit, and a target or
 * argument of the wrong type throws ClassCastException.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.appcontrol.AppControlState
import app.search.viewmodel.CategoryScreenViewModel
import designsystem.logImageError
import navigation2.NavigationUiModel
import navigation3.Screen
import totalplatform.core.webcommon.WebViewModel

class DispatchingLambda(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Navigation item click: open the link or navigate, then track the event
            0 -> {
                val vm = target as CategoryScreenViewModel
                val item = p1 as NavigationUiModel
                val title = item.title

                // A TargetRole opens its URL directly; any other role navigates to a SubCategory
                // screen keyed by generatedId and named by the title.
                when (val role = item.role) {
                    is NavigationUiModel.Role.TargetRole -> vm.openUrl(role.url)
                    else -> vm.navigator.navigate(
                        screen = Screen.SubCategory(
                            categoryTitle = item.generatedId,
                            categoryName = title,
                            source = "SubCategory"
                        )
                    )
                }

                val parentTitle = item.parentTitle
                // The realm picks the analytics names: for example, a click on Shoes under Women
                // outside the VIP realm sends event header with nav_cat_open=Women and
                // nav_sub_cat_open=Shoes.
                val (eventName, menuKey, submenuKey) = if (AppControlState.isVipRealm()) {
                    Triple("SALE", "menu", "submenu")
                } else {
                    Triple("header", "nav_cat_open", "nav_sub_cat_open")
                }

                val metadata = buildMap {
                    // A null parent title or title is sent as an empty string, so both keys are
                    // always present.
                    put(menuKey, parentTitle ?: "")
                    put(submenuKey, title ?: "")
                    if (AppControlState.isPartnerRealm()) {
                        put("client", "Brightvale")
                    }
                }

                vm.analytics.trackEvent(
                    eventName = eventName,
                    metadata = metadata
                )
            }

            // Hides the logo and reports the failed image state
            1 -> {
                // The argument is cast before the state changes, so a wrong argument type throws
                // before the flag is cleared.
                val skinId = p1 as bd.e_2.b_2.b_3
                @Suppress("UNCHECKED_CAST")
                val expandedCategoryId = target as MutableState<Boolean>
                expandedCategoryId.value = false
                logImageError(
                    key = "instruction_logo",
                    value = skinId
                )
            }

            2 -> {
                return (target as n00.i_2.b).b(p1 as Int)
            }

            // WebView download request
            else -> {
                val viewModel = target as WebViewModel
                val url = p1 as String
                viewModel.handleDownloadRequest(url)
            }
        }
        // Kinds 0, 1 and the default branch all end here.
        return Unit
    }
}
