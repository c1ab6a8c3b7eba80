/*
 * Sends the header's personalised options to Analytics. The label joins the titles with " | ", so
 * titles A and B give "A | B", and an empty list gives an empty label. Each element must be a
 * NavigationUiModel.
 */
package app.search.ui

import app.analytics4.Analytics
import app.search.viewmodel.CategoryScreenViewModel
import navigation2.NavigationUiModel

class PersonalisedOptionsHeaderHandler(
    @JvmField val viewModel: CategoryScreenViewModel,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val item = p1 as List<*>
        Analytics.trackEvent(
            event = "nav_personalised_options", label = item.joinToString(separator = " | ") { (it as NavigationUiModel).title }, navigator = viewModel.navigator, fromType = "header"
        )
        return Unit
    }
}
