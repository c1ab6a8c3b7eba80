/*
 * Reacts to a change in which story layers are visible: it removes views for layers that left, may
 * reset the controller's load counters, then builds one view per entered layer based on its
 * content type. Each new view is registered with addLayerView, wired to small callback objects
 * that send loads, failures, reactions and clicks back to the controller, and only then set up.
 * All state lives on the shared StoryLayerController; this handler keeps none of its own. Creation
 * stops early once the controller's state becomes LoadFailed.
 */
package peltedor.ui

import actions.BufferStartHandler
import callbacks.LayerRemoveAction3
import app.galnetec.LayerVisibilityToggle
import callbacks.ReactionCallbackRelay
import app.galnetec.ReactionRelay
import handlers.LayerRefreshAction4
import listeners.LayerRemoveAction2
import productlayer.StoryLayer
import storymodel.AdContent
import storymodel.BannerContent
import storymodel.CartContent
import storymodel.CountdownContent
import storymodel.EmojiContent
import storymodel.FallbackContent
import storymodel.HiddenContent
import storymodel.Image2Content
import storymodel.ImageContent
import storymodel.PollContent
import storymodel.ProductContent
import storymodel.QuizContent
import storymodel.StickerContent
import storymodel.StoryContent
import peltedor.data.StoryLayerItem
import storymodel.TextContent
import storymodel.Video2Content
import storymodel.VideoContent
import java.util.concurrent.atomic.AtomicInteger

/** Update handler for the layers-changed event from [StoryLayerTracker]. */
class LayersUpdateHandler(
    private val view: StoryLayerController
) : (List<StoryLayerItem>, List<StoryLayerItem>) -> Unit {
    /**
     * Either list may be empty; exited layers are torn down before any entered layer is built.
     */
    override fun invoke(enteredLayers: List<StoryLayerItem>, exitedLayers: List<StoryLayerItem>) {
        // Tear down the layers that are no longer visible.
        for (exitedItem in exitedLayers) {
            // layerViews is read again for each exited item; when it is null, no removal happens
            // for that item and nothing is queued for later.
            val layerViews = view.layerViews
            if (layerViews != null) layerViews.runOnLayers(LayerRemoveAction(exitedItem, view))
        }

        // Both counters are replaced with new AtomicIntegers set to the entered count, so three
        // entered layers start both at 3. That count also includes layers later skipped by the
        // null mediaItem guards or the LoadFailed break. When countLayerLoads is false, the
        // previous counters are left in place.
        if (view.countLayerLoads) {
            view.layerLoadCount = AtomicInteger(enteredLayers.size)
            view.layerReadyCount = AtomicInteger(enteredLayers.size)
        }

        // Create a view for each layer that became visible.
        for (enteredItem in enteredLayers) {
            // Checked before each entered layer, so a failure reported synchronously by an earlier
            // layer's setup in this same loop also stops creation; failure handlers such as
            // LayerLoadFailedHandler2 and StateFailedHandler set this state.
            if (view.currentState == StoryLayerController.LayerState.LoadFailed) {
                val action = view.layerViews
                // ReleaseLayersAction calls release on every LayerItem in the map, including views
                // added earlier in this loop; the break then leaves the remaining entered layers
                // without views.
                action?.runOnLayers(ReleaseLayersAction.INSTANCE)
                break
            }

            // The when has no else branch, so content of any type not listed here gets no view and
            // is passed over silently.
            when (enteredItem.content) {
                is ImageContent -> {
                    val imageView = LayerView(view.context, view.peltedorConfig, view.localizedResources)
                    // In every branch, registration comes first and setupLayer runs last, after
                    // all callback fields are assigned. If a layer reports a load, failure or
                    // reaction while setting up, its handlers are already in place.
                    view.addLayerView(enteredItem, imageView)
                    imageView.onUserActionClicked = UserActionForwarder(view)
                    imageView.onUserReaction = UserReactionForwarder3(view)
                    imageView.onLayerLoad = LayerLoadedHandler(view, imageView)
                    imageView.setupLayer(enteredItem)
                }

                is TextContent -> {
                    val textView = TextLayer(view.context, view.peltedorConfig)
                    view.addLayerView(enteredItem, textView)
                    textView.onUserActionClicked = UserActionForwarder2(view)
                    textView.onUserReaction = UserReactionForwarder4(view)
                    textView.onLayerLoad = LayerLoadedHandler2(view, textView)
                    textView.setupLayer(enteredItem)
                }

                is VideoContent -> {
                    // Video content gets only a load callback; no failure, reaction or click
                    // handler is attached.
                    val storyItemView = StoryItemView(view.context, view.peltedorConfig)
                    view.addLayerView(enteredItem, storyItemView)
                    storyItemView.onLayerLoad = LayerLoadedHandler3(view, storyItemView)
                    storyItemView.setupLayer(enteredItem)
                }

                is QuizContent -> {
                    val imageQuizView = ImageQuizView(view.context, view.peltedorConfig)
                    view.addLayerView(enteredItem, imageQuizView)
                    // ImageLayerLoadedCallback passes this quiz view to the controller's
                    // handleLayerLoaded when loading completes.
                    imageQuizView.onLayerLoad = ImageLayerLoadedCallback(view, imageQuizView)
                    imageQuizView.onLayerLoadFail = LayerLoadFailedHandler(view)
                    imageQuizView.onUserReaction = QuizReactionAction(view)
                    imageQuizView.setupLayer(enteredItem)
                }

                is PollContent -> {
                    val pollLayer = PollLayer(view.context, view.peltedorConfig, view.mediaItem, view.localizedResources)
                    view.addLayerView(enteredItem, pollLayer)
                    pollLayer.onLayerLoad = PollLoadedHandler(view, pollLayer)
                    pollLayer.onImageReady = PollImageReadyHandler(view, pollLayer)
                    // On failure, the poll sets the controller state to LoadFailed and calls the
                    // controller's onLayerLoadFail if it is set. If this happens during setup, the
                    // next entered layer in this loop takes the release-and-stop path.
                    pollLayer.onLayerLoadFail = LayerLoadFailedHandler2(view)
                    pollLayer.onUserActionClicked = UserActionForwarder3(view)
                    pollLayer.onUserReaction = UserReactionForwarder5(view)
                    // Like the emoji layer, the poll gets peltedorItem through a property rather
                    // than its constructor, and it is assigned before setupLayer runs.
                    pollLayer.peltedorItem = view.peltedorItem
                    pollLayer.setupLayer(enteredItem)
                }

                is CartContent -> {
                    val cartLayer = CartLayer(view.context, view.peltedorConfig, view.localizedResources)
                    view.addLayerView(enteredItem, cartLayer)
                    cartLayer.onUserReaction = ReactionRelay(view, 1)
                    cartLayer.onLayerLoad = CartLoadedHandler(view, cartLayer)
                    cartLayer.setupLayer(enteredItem)
                }

                is ProductContent -> {
                    val productLayer = ProductLayer(view.context, view.peltedorConfig, view.localizedResources)
                    view.addLayerView(enteredItem, productLayer)
                    productLayer.onLayerLoad = ProductLoadedHandler(view, productLayer)
                    productLayer.onUserReaction = ProductReactionAction(view)
                    productLayer.setupLayer(enteredItem)
                }

                is FallbackContent -> {
                    // The fallback layer needs the controller's mediaItem content. When mediaItem
                    // is null, this entered layer is skipped with continue and the loop moves on,
                    // unlike the LoadFailed case, which ends the loop.
                    val mediaItem = view.mediaItem ?: continue
                    val fallbackLayer = FallbackLayer(
                        view.context,
                        view.peltedorItem,
                        mediaItem.content,
                        view.peltedorConfig,
                        view.localizedResources
                    )
                    view.addLayerView(enteredItem, fallbackLayer)
                    fallbackLayer.onLayerLoad = FallbackLoadedHandler(view, fallbackLayer)
                    fallbackLayer.onUserReaction = FallbackReactionAction(view)
                    fallbackLayer.setupLayer(enteredItem)
                }

                is CountdownContent -> {
                    val emojiLayer = CountdownLayer(view.context, view.peltedorConfig, view.localizedResources)
                    view.addLayerView(enteredItem, emojiLayer)
                    emojiLayer.onLayerLoad = CountdownLoadedHandler(view, emojiLayer)
                    emojiLayer.onUserReaction = ReactionCallbackRelay(view, 1)
                    emojiLayer.onUserInteractionStarted = UserInteractionStartedForwarder(view)
                    emojiLayer.onUserInteractionEnded = UserInteractionEndedForwarder(view)
                    emojiLayer.setupLayer(enteredItem)
                }

                is EmojiContent -> {
                    // The emoji branch is the one that wires a tap-point callback, alongside
                    // forwarding for reactions, interaction start and end, and action clicks.
                    val optionAnimationController = OptionAnimationController(view.context, view.peltedorConfig)
                    view.addLayerView(enteredItem, optionAnimationController)
                    // LayerLoadedCallback2 reports this option controller to handleLayerLoaded
                    // once it finishes loading.
                    optionAnimationController.onLayerLoad = LayerLoadedCallback2(view, optionAnimationController)
                    optionAnimationController.onUserReaction = UserReactionDispatcher(view)
                    optionAnimationController.onUserInteractionStarted = UserInteractionStartedForwarder2(view)
                    optionAnimationController.onUserInteractionEnded = UserInteractionEndedForwarder2(view)
                    optionAnimationController.onUserTapPoint = UserTapPointForwarder(view)
                    // UserActionClickForwarder passes the layer item, tapped URL and products to
                    // the controller's onUserActionClicked, if one is set.
                    optionAnimationController.onUserActionClicked = UserActionClickForwarder(view)
                    optionAnimationController.peltedorItem = view.peltedorItem
                    optionAnimationController.setupLayer(enteredItem)
                }

                is HiddenContent -> {
                    val hiddenLayer = MediaLayer(view.context, view.peltedorConfig)
                    view.addLayerView(enteredItem, hiddenLayer)
                    hiddenLayer.onLayerLoadFail = LayerRemoveAction3(view, 1)
                    hiddenLayer.onImageReady = LayerVisibilityToggle(view, hiddenLayer, 1)
                    hiddenLayer.onUserReaction = LayerRemoveAction4(view)
                    hiddenLayer.onUserActionClicked = UserActionForwarder4(view)
                    hiddenLayer.onLayerLoad = LayerLoadedHandler4(view, hiddenLayer)
                    hiddenLayer.setupLayer(enteredItem)
                }

                is StoryContent -> {
                    val storyLayer = StoryLayer(view.context, view.peltedorConfig)
                    view.addLayerView(enteredItem, storyLayer)
                    storyLayer.onLayerLoad = LayerLoadedHandler5(view, storyLayer)
                    storyLayer.onLayerLoadFail = LayerRefreshAction4(view, 1)
                    storyLayer.onUserReaction = UserReactionRelay(view)
                    storyLayer.onUserInteractionStarted = UserInteractionStartedForwarder3(view)
                    storyLayer.onUserInteractionEnded = UserInteractionEndedForwarder3(view)
                    storyLayer.onUserActionClicked = UserActionForwarder5(view)
                    storyLayer.onWishlistUpdate = WishlistUpdateForwarder(view)
                    storyLayer.setupLayer(enteredItem)
                }

                is BannerContent -> {
                    val giftCard = GiftCardFloatLayout(view.context, view.peltedorConfig, view.localizedResources)
                    view.addLayerView(enteredItem, giftCard)
                    // UserReactionForwarder hands all five reaction arguments to the controller's
                    // onUserReaction unchanged.
                    giftCard.onUserReaction = UserReactionForwarder(view)
                    giftCard.onLayerLoad = LayerLoadedHandler6(view, giftCard)
                    giftCard.setupLayer(enteredItem)
                }

                is StickerContent -> {
                    val stickerLayer = StickerLayer(view.context, view.peltedorConfig)
                    view.addLayerView(enteredItem, stickerLayer)
                    stickerLayer.onUserInteractionStarted = UserInteractionStartedForwarder4(view)
                    stickerLayer.onUserInteractionEnded = UserInteractionEndedForwarder4(view)
                    stickerLayer.onUserReaction = UserReactionRelay2(view)
                    stickerLayer.onLayerLoad = LayerLoadedHandler7(view, stickerLayer)
                    stickerLayer.onExtractBackgroundBitmap = ExtractBackgroundHandler(view)
                    stickerLayer.setupLayer(enteredItem)
                }

                is Video2Content -> {
                    // This uses the same guard as the fallback branch: without a mediaItem the
                    // video layer is not created and the loop continues.
                    val mediaItem = view.mediaItem ?: continue
                    val videoLayer = VideoLayer(view.context, view.peltedorItem, mediaItem)
                    view.addLayerView(enteredItem, videoLayer)
                    videoLayer.onLayerLoad = LayerLoadedHandler8(view, videoLayer)
                    videoLayer.onLayerLoadFail = LayerRemoveAction2(view, 1)
                    videoLayer.onVideoReady = VideoReadyHandler(view, videoLayer)
                    videoLayer.onBufferEnd = BufferEndHandler(view)
                    videoLayer.onBufferStart = BufferStartHandler(view, 1)
                    videoLayer.onSessionTimeUpdated = SessionTimeForwarder(view)
                    videoLayer.setupLayer(enteredItem)
                }

                is AdContent -> {
                    // The ad view is built from the context alone; unlike most branches, it is
                    // passed no peltedorConfig.
                    val chatController = ChatController(view.context)
                    view.addLayerView(enteredItem, chatController)
                    chatController.onLayerLoad = LayerLoadedHandler9(view, chatController)
                    chatController.onAdReady = AdReadyHandler(view, chatController)
                    chatController.onUserActionClicked = UserActionClickForwarder2(view)
                    chatController.setupLayer(enteredItem)
                }

                is Image2Content -> {
                    val imageLoader = ImageLoader(view.context, view.peltedorConfig, view.localizedResources)
                    view.addLayerView(enteredItem, imageLoader)
                    imageLoader.onLayerLoad = ImageLayerLoadedCallback2(view, imageLoader)
                    imageLoader.onImageReady = ImageReadyHandler(view, imageLoader)
                    imageLoader.onUserReaction = UserReactionForwarder6(view)
                    // StateFailedHandler marks the controller LoadFailed and calls its
                    // onLayerLoadFail, which stops creation of any layers still waiting in this
                    // loop.
                    imageLoader.onLayerLoadFail = StateFailedHandler(view)
                    imageLoader.setupLayer(enteredItem)
                }
            }
        }
    }
}
