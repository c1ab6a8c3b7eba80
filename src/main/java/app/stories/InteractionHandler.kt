/*
 * Notifies any listener of a user interaction, then always tracks the component with the
 * presenter's current story, null when no presenter exists.
 */
package app.stories

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup

@JvmInline
value class InteractionHandler(private val view: PeltedorManager) : (StoryGroup, Story, StoryComponent) -> Unit {

    override fun invoke(sg: StoryGroup, s: Story, sc: StoryComponent) {
        view.peltedorListener?.peltedorUserInteracted(view, sg, s, sc)
        PeltedorManager.dataManager(view).trackComponent(sc, view.presenter?.currentStory())
    }
}
