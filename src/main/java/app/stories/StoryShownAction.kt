/*
 * Notifies the listener that a story is shown, then, if a presenter exists, gives it a copy of the
 * groups, the play mode and the index to select.
 */
package app.stories

import com.fentavio.peltedor.PlayMode
import com.fentavio.peltedor.storylypresenter.PeltedorDialogFragment
import peltedor.data.PeltedorGroupItem

class StoryShownAction(
    private val view: PeltedorManager,
    private val stories: List<PeltedorGroupItem>,
    private val playMode: PlayMode,
    private val index: Int,
    private val fragment: PeltedorDialogFragment,
) : (() -> Unit) {
    override fun invoke() {
        view.peltedorListener?.peltedorStoryShown(view)
        view.presenter?.run {
            setStories(stories.toList())
            this.playMode = this@StoryShownAction.playMode
            selectStory(index)
        }
        // Detaches this action from the fragment's start hook once it has run.
        fragment.onFragmentStart = null
    }
}
