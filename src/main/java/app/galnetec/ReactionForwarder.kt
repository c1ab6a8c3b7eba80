package app.galnetec

import android.widget.FrameLayout
import com.fentavio.peltedor.StoryComponent
import analytics.AnalyticsEvent
import kotlinx.serialization.json.JsonObject
import peltedor.data.StoryLayerItem
import peltedor.ui.StoryLayerController

class ReactionForwarder(
    private val layout: FrameLayout,
    private val kind: Int,
) : (AnalyticsEvent, StoryLayerItem?, StoryComponent?, JsonObject?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(
        p0: AnalyticsEvent,
        p1: StoryLayerItem?,
        p2: StoryComponent?,
        p3: JsonObject?,
        p4: ((Any?) -> Unit)?,
    ) {
    // kind 0 requires the layout to be a PeltedorLayerView, and any other kind requires a
    // StoryLayerController. A mismatch throws ClassCastException.
    when (kind) {
    0 -> {
        (layout as PeltedorLayerView).onUserReaction?.invoke(p0, p1, p2, p3, p4)
    }
    else -> {
        (layout as StoryLayerController).onUserReaction?.invoke(p0, p1, p2, p3, p4)
    }
    }
    }
}
