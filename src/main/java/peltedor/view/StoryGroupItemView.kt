/*
 * Open base view for story group items whose hooks for binding, actions, attach/detach, loading
 * and reset all do nothing here, so subclasses override only what they need.
 */
package peltedor.view

import android.annotation.SuppressLint
import android.content.Context
import app.fragment.result.Decoder
import app.video.ScaledRange
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import peltedor.data.PeltedorGroupItem

@SuppressLint("ViewConstructor")
internal open class StoryGroupItemView(context: Context) : StoryGroupView(context) {
    open var peltedorGroupItem: PeltedorGroupItem? = null

    override fun populateView(storyGroup: StoryGroup) {}
    open fun bindEvent(action: ScaledRange) {}
    /**
     * Reports the action as unhandled unless a subclass overrides this.
     */
    open fun handleAction(args: Decoder): Boolean = false
    open fun onViewAttached() {}
    open fun onViewDetached() {}
    open fun showLoading() {}
    open fun hideLoading() {}
    open fun reset() {}
    open fun clear() {}
}
