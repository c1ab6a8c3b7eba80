/*
 * Forwards feed analytics events to the view's onVerticalFeedEvent as a four-argument callback.
 * The story group, story and story component are passed on unchanged, and any of them may be null.
 */
package com.fentavio.peltedor.verticalfeed.core

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent

/** @suppress */
internal class VerticalFeedEventForwarder(
    private val view: STRVerticalFeedView
) : Function4<PeltedorEvent, StoryGroup?, Story?, StoryComponent?, Unit> {

    override fun invoke(
        event: PeltedorEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        view.onVerticalFeedEvent(event, storyGroup, story, storyComponent)
    }
}
