/*
 * Rebuilds the layer views of a PeltedorLayerView when it is invoked with the full layer list and
 * a list of changed layers. It first removes the views of the changed layers from the view store
 * and from the receiver. If load tracking is on, it then resets two pending counters to the number
 * of layers. Each layer gets a view chosen by its content type; that view is added to the
 * receiver, wired with handler objects that call back into the receiver, and bound last. A
 * LoadFailed state stops the loop and releases the stored views.
 */
package app.galnetec

import peltedor.view.GroupCallback
import app.peltedor.products.VerticalFeedLayer
import java.util.concurrent.atomic.AtomicInteger
import layerdata.AdContent
import layerdata.ChatContent
import layerdata.CouponContent
import layerdata.GiftContent
import layerdata.ImageContent
import peltedor.data.LayerList
import layerdata.PollContent
import layerdata.ProductContent
import layerdata.ProgressContent
import layerdata.QuizContent
import layerdata.ReactionContent
import layerdata.SliderContent
import layerdata.SofaImage
import layerdata.StoryItemLayerRemover2
import peltedor.data.StoryLayerItem
import layerdata.StoryLayerListContent
import peltedor.data.PeltedorLayer
import layerdata.TextContent
import layerdata.VideoContent
import layerviews.AdLayerView
import layerviews.ButtonLayerView
import layerviews.ChatLayerRenderer
import layerviews.DeviceInfoLayer
import layerviews.GiftLayerRenderer
import peltedor.ui.ImageQuizView
import layerviews.ItemLayerRequest
import layerviews.LayerHost
import layerviews.ProductLayerView
import layerviews.QuizLayerView
import layerviews.ReactionLayerView
import layerviews.SliderLayerRenderer
import layerviews.SliderLayerView
import peltedor.ui.TextLayerView
import layerviews.VideoLayerView

/** Binds a layer to its view. */
internal class LayerBindingFunction(private val receiver: PeltedorLayerView) : (List<StoryLayerItem>, List<StoryLayerItem>) -> Unit {

    /**
     * layersDiff is handled completely before layers, so the views of changed layers are removed
     * before any new view is added.
     */
    override fun invoke(layers: List<StoryLayerItem>, layersDiff: List<StoryLayerItem>) {
        // Read once here and shared by every view created in the loop below.
        val environment = receiver.environment
        val config = receiver.config
        val context = receiver.context
        // StoryItemLayerRemover releases the view stored under the item's id, detaches it from the
        // receiver and drops its map entry. When layerViewStore is null, nothing is removed.
        for (l in layersDiff) {
            receiver.layerViewStore?.updateLayerViews(StoryItemLayerRemover(l, receiver))
        }
        // Fresh AtomicInteger objects replace any counters from an earlier binding, and both start
        // at the size of layers, for example 3 for three layers. The size is taken before the
        // loop, so it also counts layers that are skipped below or never reached after a break.
        if (receiver.isLoadTrackingEnabled) {
            receiver.pendingLayerLoadCount = AtomicInteger(layers.size)
            receiver.pendingLayerReadyCount = AtomicInteger(layers.size)
        }
        // The label lets the CouponContent and VideoContent branches skip to the next layer from
        // inside the when.
        loop@ for (layer in layers) {
            // The state is checked before each layer rather than once, so the loop stops as soon
            // as it reads LoadFailed, and the layers after that point get no view.
            if (receiver.state == PeltedorLayerView.LayerState.LoadFailed) {
                // On failure, LayerMapReleaser is applied to the stored views before the loop
                // ends.
                receiver.layerViewStore?.updateLayerViews(LayerMapReleaser)
                break
            }
            // The first matching type wins, and there is no else branch, so a layer whose content
            // matches none of these types gets no view and raises no error.
            when (val layerContent = layer.content) {
                is SofaImage -> {
                    // Each branch follows the same order: create the view, add it to the receiver
                    // for this layer, assign its handlers, and only then call bindLayer, so every
                    // handler is set before binding starts.
                    val productLayerView = ProductLayerView(context, config, environment)
                    receiver.addLayerView(layer, productLayerView)
                    // Each handler is constructed with the receiver, so events raised by the view
                    // are passed on to the receiver's own callbacks.
                    productLayerView.onUserActionClicked = ProductClickForwarder(receiver)
                    productLayerView.onUserReaction = UserReactionRelay(receiver)
                    productLayerView.onLayerLoad = ItemRefreshAction(receiver, productLayerView)
                    productLayerView.bindLayer(layer)
                }
                is ImageContent -> {
                    val imageLayerView = ImageLayerView(context, config)
                    receiver.addLayerView(layer, imageLayerView)
                    imageLayerView.onUserActionClicked = ProductClickListener(receiver)
                    imageLayerView.onUserReaction = UserReactionRelay2(receiver)
                    imageLayerView.onLayerLoad = LayerReloadAction(receiver, imageLayerView)
                    imageLayerView.bindLayer(layer)
                }
                is TextContent -> {
                    val textLayerView = TextLayerView(context, config)
                    receiver.addLayerView(layer, textLayerView)
                    textLayerView.onLayerLoad = TextLayerLoadHandler(receiver, textLayerView)
                    textLayerView.bindLayer(layer)
                }
                is PeltedorLayer -> {
                    val layerHost = LayerHost(context, config)
                    receiver.addLayerView(layer, layerHost)
                    layerHost.onLayerLoad = LayerRefreshAction(receiver, layerHost)
                    layerHost.onLayerLoadFail = GroupCallback(receiver, 1)
                    layerHost.onUserReaction = UserReactionForwarder(receiver)
                    layerHost.bindLayer(layer)
                }
                is ProductContent -> {
                    val storyGroup = receiver.storyGroup
                    // storyGroup is passed even when it is null, whereas the CouponContent and
                    // VideoContent branches skip the layer in that case.
                    val deviceInfoLayer = DeviceInfoLayer(context, config, storyGroup, environment)
                    receiver.addLayerView(layer, deviceInfoLayer)
                    deviceInfoLayer.onLayerLoad = LayerLoadCallback(receiver, deviceInfoLayer)
                    // This handler reports the view to handleLayerLoad with isMediaReady = true,
                    // separately from the onLayerLoad handler set above.
                    deviceInfoLayer.onImageReady = ImageReadyHandler(receiver, deviceInfoLayer)
                    deviceInfoLayer.onLayerLoadFail = LayerLoadFailedStateAction(receiver)
                    deviceInfoLayer.onUserActionClicked = ProductClickRelay(receiver)
                    deviceInfoLayer.onUserReaction = ReactionForwarder(receiver, 0)
                    // Set before bindLayer so the layer binds with the current peltedorItem.
                    deviceInfoLayer.peltedorItem = receiver.peltedorItem
                    deviceInfoLayer.bindLayer(layer)
                }
                is QuizContent -> {
                    val quizLayerView = QuizLayerView(context, config, environment)
                    receiver.addLayerView(layer, quizLayerView)
                    quizLayerView.onUserReaction = AnalyticsReactionForwarder(receiver)
                    quizLayerView.onLayerLoad = LayerLoadHandler(receiver, quizLayerView)
                    quizLayerView.bindLayer(layer)
                }
                is PollContent -> {
                    val itemLayerRequest = ItemLayerRequest(context, config, environment)
                    receiver.addLayerView(layer, itemLayerRequest)
                    itemLayerRequest.onLayerLoad = LayerReloadAction2(receiver, itemLayerRequest)
                    itemLayerRequest.onUserReaction = ReactionRelay(receiver, 0)
                    itemLayerRequest.bindLayer(layer)
                }
                is CouponContent -> {
                    // ButtonLayerView needs storyGroup.id, so without a story group this layer is
                    // skipped: no view is added and the loop moves on.
                    val storyGroup = receiver.storyGroup ?: continue@loop
                    val buttonLayerView = ButtonLayerView(context, receiver.peltedorItem, storyGroup.id, config, environment)
                    receiver.addLayerView(layer, buttonLayerView)
                    buttonLayerView.onLayerLoad = ViewRefreshAction(receiver, buttonLayerView)
                    buttonLayerView.onUserReaction = UserReactionForwarder3(receiver)
                    buttonLayerView.bindLayer(layer)
                }
                is ReactionContent -> {
                    val reactionLayerView = ReactionLayerView(context, config, environment)
                    receiver.addLayerView(layer, reactionLayerView)
                    reactionLayerView.onLayerLoad = InteractionEndedForwarder2(receiver, reactionLayerView)
                    reactionLayerView.onUserReaction = UserReactionRelay3(receiver)
                    reactionLayerView.onUserInteractionStarted = InteractionStartedRelay(receiver)
                    // With kind 0, InteractionEndOrFailHandler only forwards the end of the
                    // interaction to the receiver's onUserInteractionEnded.
                    reactionLayerView.onUserInteractionEnded = InteractionEndOrFailHandler(receiver, 0)
                    reactionLayerView.bindLayer(layer)
                }
                is ProgressContent -> {
                    val sliderLayerRenderer = SliderLayerRenderer(context, config)
                    receiver.addLayerView(layer, sliderLayerRenderer)
                    sliderLayerRenderer.onLayerLoad = OverlayRefreshAction(receiver, sliderLayerRenderer)
                    sliderLayerRenderer.onUserReaction = UserReactionForwarder2(receiver)
                    sliderLayerRenderer.onUserInteractionStarted = InteractionStartedNotifier(receiver)
                    // With index 0, this handler only forwards onUserInteractionEnded and returns
                    // Unit.
                    sliderLayerRenderer.onUserInteractionEnded = LayerPlaybackResetterHandler(receiver, 0)
                    // A tap point resets playback on every SliderLayerRenderer among the
                    // receiver's direct children, not only on this view.
                    sliderLayerRenderer.onUserTapPoint = LayerPlaybackResetter(receiver)
                    sliderLayerRenderer.onUserActionClicked = ClickRelay(receiver)
                    // Assigned before bindLayer so binding sees the receiver's current
                    // peltedorItem.
                    sliderLayerRenderer.peltedorItem = receiver.peltedorItem
                    sliderLayerRenderer.bindLayer(layer)
                }
                is SliderContent -> {
                    val sliderLayerView = SliderLayerView(context, config)
                    receiver.addLayerView(layer, sliderLayerView)
                    sliderLayerView.onLayerLoadFail = LayerLoadFailHandler(receiver)
                    sliderLayerView.onImageReady = ImageReadyHandler2(receiver, sliderLayerView)
                    sliderLayerView.onUserReaction = UserReactionNotifier(receiver)
                    sliderLayerView.onUserActionClicked = UserActionForwarder(receiver)
                    sliderLayerView.onLayerLoad = LayerRefreshAction3(receiver, sliderLayerView, 0)
                    sliderLayerView.bindLayer(layer)
                }
                is StoryLayerListContent -> {
                    val verticalFeedLayer = VerticalFeedLayer(context, config)
                    // The flag is set before the view is added to the receiver or bound.
                    verticalFeedLayer.isVerticalFeed = true
                    receiver.addLayerView(layer, verticalFeedLayer)
                    verticalFeedLayer.onLayerLoad = LayerIndexCallback(0, receiver, verticalFeedLayer)
                    verticalFeedLayer.onLayerLoadFail = LayerLoadFailedHandler(receiver)
                    verticalFeedLayer.onUserReaction = ComponentReactionForwarder(receiver)
                    verticalFeedLayer.onUserInteractionStarted = InteractionStartForwarder(receiver)
                    verticalFeedLayer.onUserInteractionEnded = FeedInteractionEndedRelay(receiver)
                    verticalFeedLayer.onUserActionClicked = ProductClickDispatcher(receiver)
                    verticalFeedLayer.onWishlistUpdate = WishlistUpdateForwarder(receiver)
                    verticalFeedLayer.bindLayer(layer)
                }
                is GiftContent -> {
                    val giftLayerRenderer = GiftLayerRenderer(context, config, environment)
                    receiver.addLayerView(layer, giftLayerRenderer)
                    giftLayerRenderer.onUserReaction = LayerStateLambda(receiver)
                    giftLayerRenderer.onLayerLoad = LayerLoadHandler3(receiver, giftLayerRenderer)
                    giftLayerRenderer.bindLayer(layer)
                }
                is ChatContent -> {
                    val chatLayerRenderer = ChatLayerRenderer(context, config)
                    receiver.addLayerView(layer, chatLayerRenderer)
                    chatLayerRenderer.onUserInteractionStarted = LayerLoadFailStartedHandler(receiver)
                    chatLayerRenderer.onUserInteractionEnded = InteractionEndedForwarder(receiver)
                    chatLayerRenderer.onUserReaction = ComponentReactionRelay(receiver)
                    chatLayerRenderer.onLayerLoad = LayerLoadFailedLayerHandler(receiver, chatLayerRenderer)
                    chatLayerRenderer.onExtractBackgroundBitmap = LayerExtractHandler(receiver, 0)
                    chatLayerRenderer.bindLayer(layer)
                }
                is VideoContent -> {
                    // VideoLayerView takes the story group itself, so without one this layer is
                    // skipped: no view is added and the loop moves on.
                    val storyGroup = receiver.storyGroup ?: continue@loop
                    val videoLayerView = VideoLayerView(context, receiver.peltedorItem, storyGroup)
                    receiver.addLayerView(layer, videoLayerView)
                    videoLayerView.onLayerLoad = VideoLoadHandler(receiver, videoLayerView)
                    videoLayerView.onLayerLoadFail = VideoLoadFailHandler(receiver)
                    // VideoReadyHandler passes the reported duration, which may be null, on to
                    // handleLayerLoad together with true.
                    videoLayerView.onVideoReady = VideoReadyHandler(receiver, videoLayerView)
                    videoLayerView.onBufferEnd = BufferEndForwarder(receiver)
                    videoLayerView.onBufferStart = BufferStartForwarder(receiver)
                    videoLayerView.onSessionTimeUpdated = SessionTimeListener(receiver)
                    videoLayerView.bindLayer(layer)
                }
                is AdContent -> {
                    val adLayerView = AdLayerView(context)
                    receiver.addLayerView(layer, adLayerView)
                    adLayerView.onLayerLoad = AdLoadHandler(receiver, adLayerView)
                    adLayerView.onAdReady = AdReadyHandler(receiver, adLayerView)
                    adLayerView.onUserActionClicked = AdClickHandler(receiver)
                    adLayerView.bindLayer(layer)
                }
                is LayerList -> {
                    val imageQuizView = ImageQuizView(context, config, environment)
                    receiver.addLayerView(layer, imageQuizView)
                    imageQuizView.onLayerLoad = ImageQuizLoadHandler(receiver, imageQuizView)
                    imageQuizView.onImageReady = ImageQuizReadyHandler(receiver, imageQuizView)
                    imageQuizView.onUserReaction = ImageQuizReactionHandler(receiver)
                    imageQuizView.onLayerLoadFail = StoryItemLayerRemover2(receiver, 1)
                    imageQuizView.bindLayer(layer)
                }
            }
        }
    }
}
