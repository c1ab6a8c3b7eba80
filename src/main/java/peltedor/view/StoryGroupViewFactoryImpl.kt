/*
 * Supplies story group views by building a new StoryGroupView2 from the held, possibly null,
 * context and the settings on every createView call.
 */
package peltedor.view

import android.content.Context
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import com.fentavio.peltedor.config.styling.group.StoryGroupViewFactory

internal class StoryGroupViewFactoryImpl(private val context: Context?, private val settings: StoryGroupViewSettings) : StoryGroupViewFactory() {
    override fun createView(): StoryGroupView {
        return StoryGroupView2(context, settings)
    }
}
