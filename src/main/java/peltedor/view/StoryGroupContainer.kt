/*
 * Hosts a single story group view in a FrameLayout, created by the configured group view factory
 * or, if none is set, by one chosen from the setting type.
 */
package peltedor.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.config.styling.group.StoryGroupView

@SuppressLint("ViewConstructor")
internal class StoryGroupContainer(
    context: Context,
    val config: PeltedorConfig,
    val setting: StoryGroupViewSettings,
) : FrameLayout(context, null, 0) {

    /**
     * Each assignment to peltedorGroupItem runs the delegate, which repopulates storyGroupView.
     */
    private val peltedorGroupItemDelegate = StoryGroupItemDelegate(this)
    var peltedorGroupItem by peltedorGroupItemDelegate

    internal var storyGroupView: StoryGroupView? = null

    init {
        // A Bubble type uses StoryGroupViewFactoryImpl; any other type uses the list factory.
        when (val factory = config.group.groupViewFactory ?: when (setting.type) {
            StoryGroupType.Bubble -> StoryGroupViewFactoryImpl(context, setting)
            else -> StoryGroupListViewFactory(context, setting)
        }) {
            else -> {
                storyGroupView = factory.createView()
                addView(storyGroupView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
