/*
 * Forwards a reaction's five arguments to onUserReaction on one of two layout types, chosen by
 * mode: mode 0 treats the layout as a PeltedorLayerView and any other value treats it as a
 * StoryLayerController.
 */
package app.galnetec

import android.widget.FrameLayout

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import peltedor.data.StoryLayerItem
import kotlin.jvm.internal.Lambda
import peltedor.ui.StoryLayerController

class ReactionRelay(
    private val layout: FrameLayout,
    private val mode: Int,
) : Lambda<Unit>(5),
    Function5<AnalyticsEvent, StoryLayerItem?, StoryComponent?, kotlinx.serialization.json.JsonObject?, Function1<AnalyticsEvent, Unit>?, Unit> {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layer: StoryLayerItem?,
        component: StoryComponent?,
        reactionParams: kotlinx.serialization.json.JsonObject?,
        callback: Function1<AnalyticsEvent, Unit>?,
    ) {
        // The cast happens on every call, so a layout that doesn't match its mode throws
        // ClassCastException. Mode 2 also takes the StoryLayerController branch, and a null
        // onUserReaction on the chosen layout makes the call a no-op.
        when (mode) {
            0 -> (layout as PeltedorLayerView).onUserReaction?.invoke(
                analyticsEvent,
                layer,
                component,
                reactionParams,
                callback
            )

            else -> (layout as StoryLayerController).onUserReaction?.invoke(
                analyticsEvent,
                layer,
                component,
                reactionParams,
                callback
            )
        }
    }
}
