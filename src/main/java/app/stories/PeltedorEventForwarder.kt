/*
 * Passes each analytics event and its optional group, story and component to the manager's
 * listener, adding the manager as the source; without a listener the event is dropped.
 */
package app.stories

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent

@JvmInline
value class PeltedorEventForwarder(private val receiver: PeltedorManager) :
    (PeltedorEvent, StoryGroup?, Story?, StoryComponent?) -> Unit {
    override fun invoke(event: PeltedorEvent, group: StoryGroup?, story: Story?, storyComponent: StoryComponent?) {
        receiver.peltedorListener?.peltedorEvent(receiver, event, group, story, storyComponent)
    }
}
