/*
 * Turns a click on a RecommendationItem into a RecommendationClickCoroutine launched in the view
 * model's scope. It returns Unit without waiting for that coroutine.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import app.search.viewmodel.CategoryScreenViewModel
import app.search.viewmodel.RecommendationClickCoroutine
import kotlinx.coroutines.launch
import navigation2.RecommendationItem

class MissionItemClickHandler(
    @JvmField val viewModel: CategoryScreenViewModel,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val paramName = p1 as RecommendationItem
        val scope = viewModel.viewModelScope
        scope.launch(
            block = RecommendationClickCoroutine(viewModel, paramName, null)
        )
        return Unit
    }
}
