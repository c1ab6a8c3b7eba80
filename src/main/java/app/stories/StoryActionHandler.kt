/*
 * Reports an action click on a story to the manager's listener, if set.
 */
package app.stories

import com.fentavio.peltedor.Story

@JvmInline
value class StoryActionHandler(private val view: PeltedorManager) : (Story) -> Unit {

    override fun invoke(story: Story) {
        view.peltedorListener?.peltedorActionClicked(view, story)
    }
}
