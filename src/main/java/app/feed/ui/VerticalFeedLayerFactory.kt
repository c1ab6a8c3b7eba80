/*
 * Creates a new a_2 on each call from the context, the presenter's config and its localized text.
 * It then assigns the a_2's callbacks to handlers that each hold the same presenter. Next clicks
 * and buffer start go to handlers that do nothing, and interaction start and end map to pause and
 * resume.
 */
package app.feed.ui

import android.content.Context
import com.fentavio.peltedor.verticalfeed.layer.a_2

class VerticalFeedLayerFactory(
    private val context: Context,
    private val presenter: PeltedorPresenter
) : Function0<a_2> {
    override fun invoke(): a_2 {
        return a_2(
            context,
            presenter.config,
            presenter.localized
        ).apply {
            onDismissed = DismissAction(presenter)
            onUserTouchEvent = TouchGestureListener(presenter)
            onPause = FabricOption(presenter)
            onResume = HttpTask(presenter)
            onCurrentIndexChanged = SensorSettings(presenter)
            onUserActionClicked = UserActionClickHandler(presenter)
            onUserReaction = UserReactionHandler(presenter)
            // Start pauses and end resumes the presenter, so it stays paused between the two
            // calls.
            onUserInteractionStarted = FeedActionMethodRef(presenter)
            onUserInteractionEnded = FeedResumeMethodRef(presenter)
            onMetadataPartsReady = IgnorePartsAction
            onAllLayersAdded = SetDurationAction(presenter)
            onAllLayersLoaded = LoadingHideAction(presenter)
            onLayerLoadFail = PlayerResetAction(presenter)
            onNextClick = BooleanIgnoreHandler
            onBufferStart = NoOpAction
            onBufferEnd = IgnoreBufferEndAction
            onSessionTimeUpdated = SofaImage(presenter)
            onCompleted = ChatStyle(presenter)
            onLayerLoadBegin = LayerLoadBeginHandler(presenter)
            onProductsRequested = ProductsRequestedHandler(presenter)
            onWishlistUpdate = CustomerServiceClickHandler(presenter)
        }
    }
}
