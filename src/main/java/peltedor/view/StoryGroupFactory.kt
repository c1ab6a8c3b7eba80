/*
 * Implements StoryGroupViewFactory: each createView call builds a new EnergizedGroupView from the
 * same context and InstanceSetting.
 */
package peltedor.view

import android.content.Context
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import com.fentavio.peltedor.config.styling.group.StoryGroupViewFactory

class StoryGroupFactory(
    private val context: Context,
    private val settings: InstanceSetting
) : StoryGroupViewFactory() {
    override fun createView(): StoryGroupView {
        return EnergizedGroupView(context, settings)
    }

}
