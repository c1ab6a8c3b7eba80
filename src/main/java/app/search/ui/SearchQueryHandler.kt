/*
 * Two-string callback that launches MissionItemClickCoroutine in the category view model's scope
 * with the mission title and conversation id.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.search.viewmodel.CategoryScreenViewModel
import app.search.viewmodel.MissionItemClickCoroutine

class SearchQueryHandler(
    private val receiver: CategoryScreenViewModel,
) : (missionTitle: String, consultantConversationId: String) -> Unit {

    override fun invoke(missionTitle: String, consultantConversationId: String) {
        // invoke returns at once; the work runs on viewModelScope and is cancelled when the view
        // model is cleared.
        receiver.viewModelScope.launch(
            block = MissionItemClickCoroutine(
                receiver = receiver,
                missionTitle = missionTitle,
                consultantConversationId = consultantConversationId
            )
        )
    }
}
