/*
 * Acts as a bound reference with two String arguments. Each call launches MissionItemClickAction
 * in the receiver's viewModelScope with both strings, so it returns at once and the work is
 * cancelled along with the view model.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import app.search.viewmodel.MissionItemClickAction
import app.search.viewmodel.SubCategoryScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound reference to SubCategoryScreenViewModel.handleMissionItemClick
class MissionItemClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        val paramName = p1
        val categoryName = p2
        // The receiver given to the constructor must be a SubCategoryScreenViewModel, or this cast
        // throws.
        val viewModel = receiver as SubCategoryScreenViewModel
        viewModel.viewModelScope.launch(
    block = MissionItemClickAction(viewModel, paramName, categoryName, null)
)
    }
}
