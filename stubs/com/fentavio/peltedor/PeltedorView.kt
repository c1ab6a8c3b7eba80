// Stand-in for the stories SDK's (Peltedor) bar view and its listener: the SDK core that fetches and
// draws the story bar is not in the tree and no registry serves it. The view is a plain frame that
// keeps the init values and listener the app sets.
package com.fentavio.peltedor

import android.content.Context
import android.widget.FrameLayout
import com.fentavio.peltedor.analytics.PeltedorEvent

open class PeltedorView(context: Context) : FrameLayout(context) {
    /** The story group and bar configuration the app hands in; nothing is fetched for them. */
    var peltedorInit = PeltedorInit("", com.fentavio.peltedor.config.PeltedorConfig.Builder().build())
    var peltedorListener: PeltedorListener? = null
}

interface PeltedorListener {
    fun peltedorLoaded(peltedorView: PeltedorView, storyGroupList: List<StoryGroup>, dataSource: PeltedorDataSource)
    fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String)
    fun peltedorActionClicked(peltedorView: PeltedorView, story: Story)
    fun peltedorEvent(peltedorView: PeltedorView, event: PeltedorEvent, storyGroup: StoryGroup?, story: Story?, storyComponent: StoryComponent?)
    fun peltedorSizeChanged(peltedorView: PeltedorView, size: Pair<Int, Int>)
    fun peltedorStoryShown(peltedorView: PeltedorView)
    fun peltedorStoryShowFailed(peltedorView: PeltedorView, errorMessage: String)
    fun peltedorStoryDismissed(peltedorView: PeltedorView)
    fun peltedorUserInteracted(peltedorView: PeltedorView, storyGroup: StoryGroup, story: Story, storyComponent: StoryComponent)
}
