package app.galnetec

import com.fentavio.peltedor.StoryComponent
import n10.a0_2
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

class UserReactionRelay2(private val peltedorView: PeltedorLayerView) :
    (AnalyticsEvent, StoryLayerItem?, StoryComponent?, a0_2?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: StoryLayerItem?,
        component: StoryComponent?,
        params: a0_2?,
        onComplete: ((Any?) -> Unit)?,
    ) {
        // Works like UserReactionForwarder3. With no listener the event is dropped, and onComplete
        // is never run from here.
        peltedorView.onUserReaction?.invoke(
            analyticsEvent,
            layerItem,
            component,
            params,
            onComplete
        )
    }
}
