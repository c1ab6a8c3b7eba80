/*
 * Holds callable helpers for the presenter: factories that build story layer views and route their
 * events back to it, JSON serializers for product items, a hidden-item filter, and main-thread
 * handler providers. The factories read the presenter's config, localization and dependencies when
 * they run, so each view gets the values current at that moment. Events from the built views come
 * back as presenter calls, and the presenter's state decides whether a story plays or pauses.
 */
package app.peltedor.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.util.isOnline
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.storylylayer.PeltedorLayerContainerRecyclerView
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject
import peltedor.data.StoryItem

class PeltedorPresenter {

    class NotHiddenFilter : Function1<StoryItem, Boolean> {
        /**
         * Keeps only items whose hidden flag is false, for example when filtering a story list.
         */
        override fun invoke(item: StoryItem): Boolean = !item.hidden
    }

    private class ActiveItemFilter : Function1<StoryItem, Boolean> {
        override fun invoke(item: StoryItem): Boolean = !item.hidden
    }

    /**
     * LayerView functions
     */
    private class ViewFactory(
        private val context: Context,
        private val presenter: PeltedorPresenter
    ) : () -> Any {
        /**
         * Each call builds a new LayerView, returned as Any, so callers cast it. The assigned
         * lambdas hold the presenter and route user events, actions and callbacks back to it; only
         * the retry and share handlers also get the context.
         */
        override fun invoke(): Any {
            return LayerView(
                repository = presenter.dependencies.repository,
                peltedorConfig = presenter.config,
                peltedorLocalization = presenter.localizedResources
            ).apply {
                this.userEvent = UserEventLambda(presenter)
                this.userAction = UserActionLambda(presenter)
                this.completeAndRetry = CompleteAndRetryLambda(context, presenter)
                this.shareDialog = ShareDialogLambda(context, presenter)
                this.callback = CallbackLambda(presenter)
                // When the view reports visible, the story is hidden. When it reports not visible
                // and the device is online, playback toggles: PAUSED plays and STARTED pauses.
                // Other states, or being offline, change nothing.
                this.visibilityListener = { isVisible ->
                    if (isVisible) {
                        presenter.hideStory()
                    } else if (presenter.context.isOnline()) {
                        when (presenter.state) {
                            StoryState.PAUSED -> presenter.playStory()
                            StoryState.STARTED -> presenter.pauseStory()
                        }
                    }
                }
            }
        }
    }

    /**
     * PeltedorLayerContainerRecyclerView functions
     */
    class PeltedorLayerFactory(private val context: Context, private val presenter: PeltedorPresenter) : () -> Any {
        /**
         * Builds a new layer container per call and points its load, buffer, interaction and
         * product callbacks at the presenter, which then drives loading views, progress and
         * session timing.
         */
        override fun invoke(): Any {
            return PeltedorLayerContainerRecyclerView(
                context = context,
                config = presenter.config,
                analytics = presenter.analyticsTracker,
                peltedorLocalization = presenter.localizedResources
            ).apply {
                this.onNextClick = presenter::onNextClick
                this.onSessionTimeUpdated = presenter::onItemSessionTimeUpdated
                this.onCompleted = presenter::onItemCompleted
                this.onLayerLoadBegin = ShowLoadingViewAction(presenter)
                this.onNextClick = presenter::onNextClick
                this.onUserTouchEvent = UserTouchEventLambda(presenter)
                this.onUserActionClicked = UserActionClickedLambda(presenter)
                this.onUserReaction = StoryLayerInteractionLambda(presenter)
                // Interaction start and end map to pause and resume, so playback holds while the
                // user interacts with a layer.
                this.onUserInteractionStarted = presenter::pause
                this.onUserInteractionEnded = presenter::resume
                this.onMetadataPartsReady = ProgressDrawableUpdater(presenter)
                this.onAllLayersAdded = ProgressIndexHandler(presenter)
                this.onAllLayersLoaded = HideLoadingViewAction(presenter)
                this.onLayerLoadFail = LayerLoadFailLambda(presenter)
                this.onBufferStart = HeaderRefreshAction(presenter)
                this.onBufferEnd = BufferEndLambda(presenter)
                this.onProductsRequested = ProductsRequestedLambda(presenter)
                this.onWishlistUpdate = ProductEventLambda(presenter)
            }
        }
    }

    class ProductListJsonSerializer(private val products: List<STRProductItem>?, private val presenter: PeltedorPresenter) : (JsonArrayBuilder) -> Unit {
        override fun invoke(p0: JsonArrayBuilder) {
            val config = presenter.config
            // Appends exactly one JSON object holding only the first product; if the list is null
            // or empty, serialize is skipped and an empty object is still appended.
            p0.add(buildJsonObject {
                products?.firstOrNull()?.serialize(this, config.language, config.country)
            })
        }
    }

    class ProductJsonSerializer(private val item: STRProductItem, private val presenter: PeltedorPresenter) : (JsonArrayBuilder) -> Unit {
        override fun invoke(p0: JsonArrayBuilder) {
            // Config is read when the lambda runs, so the item uses the language and country
            // current at that moment.
            val configValue = presenter.config
            p0.add(buildJsonObject {
                item.serialize(this, configValue.language, configValue.country)
            })
        }
    }

    object UiHandlerProvider : () -> Handler {
        /**
         * Each call creates a new Handler on the main looper, so work posted through it runs on
         * the UI thread.
         */
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }

    object MainHandlerProvider : () -> Handler {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }
}
