/*
 * A FrameLayout that shows a list of story groups and plays them in a full-screen dialog, passing
 * loading, playback, cart and wishlist events on to the app's listeners. Data reaches the view
 * from PeltedorDataManager through loadData and updateData. These fill the list and replay any
 * open request that arrived before the cache was ready. Opening runs through the private open,
 * which picks the group and start story for the play mode, and then through showPreview, which
 * builds the dialog once and shows it as a fragment or as a plain dialog. onPeltedorDismissed
 * cleans up according to isInterrupted: a pause keeps the dialog for resumeStory, while a normal
 * close drops it. Orientation is forced to portrait when a group is selected and restored on
 * dismissal, and SavedState carries that orientation and the selected group id across recreation.
 */
package com.fentavio.peltedor.verticalfeed.core

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.FragmentActivity
import peltedor.ads.AdGroupLoader
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.ad.PeltedorAdViewProvider
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.PeltedorDialogFragment
import com.fentavio.peltedor.verticalfeed.PeltedorVerticalFeedInit
import com.fentavio.peltedor.verticalfeed.VFPlayMode
import com.fentavio.peltedor.verticalfeed.listener.PeltedorVerticalFeedListener
import com.fentavio.peltedor.verticalfeed.listener.PeltedorVerticalFeedProductListener
import com.fentavio.peltedor.verticalfeed.reelslist.ReelsListRecyclerView
import data.BarViewedTask
import app.network.request.RequestType
import app.network.request.StoryGroupIdsMapper
import app.network.request.PeltedorDataManager
import dialog.GroupFocusRunnable
import app.feed.VerticalFeedDialog
import emoji.EmojiFontRequest
import feed.FetchCompletedRunnable
import feed.ProductFallbackRunnable
import helpers.ActivityFinder
import app.util.ScreenMetrics
import helpers.TimeChecker
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.locale.LocalizedResources
import app.logging.SdkLogger
import model.ReelsData
import peltedor.data.PeltedorGroupItem
import app.prefs2.ContentFlagStore
import app.prefs2.PreferencesStore
import app.prefs2.RequestTokenStore
import sizing.SizeResolver
import sizing.ViewSize
import app.network.FetchSource
import style.FeedSettings
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import tracking.Connectivity
import tracking.VerticalFeedMapper
import uk.co.welnevio.android.R
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

@Keep
abstract class STRVerticalFeedView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Orientation
    private var previousRequestedOrientation: Int? = null
    /**
     * Group index chosen while the device was not in portrait. onSaveInstanceState turns it into a
     * group id so that onRestoreInstanceState can reopen that group. It is cleared when a portrait
     * selection opens the preview directly.
     */
    private var previousSelectedPeltedorGroupIndex: Int? = null

    // View states
    private var isInterrupted: Boolean = false
    /**
     * Set in showPreview once the activity is known to be alive, and cleared in
     * onPeltedorDismissed. It blocks a second open, gates the external action view methods, and
     * stops focus changes from refreshing seen state during playback.
     */
    private var isPeltedorPlaying: Boolean = false
    /**
     * Only the most recent early request is kept. loadData clears it and replays it on the main
     * thread.
     */
    private var waitingOpenRequest: OpenStoryRequest? = null

    // Settings
    var peltedorVerticalFeedInit: PeltedorVerticalFeedInit by Delegates.observable(PeltedorVerticalFeedInit("")) { _, _, _ ->
        refresh()
    }
    private var deepLinkPayload: Uri? = null

    /**
     * Receives the dialog's group items when a dismissal is not a pause.
     */
    private val seenStateSharedPreferencesManager: ContentFlagStore by lazy {
        ContentFlagStore(context)
    }
    /**
     * Holds, per peltedorId, the time of the last on-screen event, which trackOnScreenEvent
     * compares against.
     */
    private val onScreenEventSharedPreferences: PreferencesStore by lazy {
        PreferencesStore(context)
    }
    /**
     * Marks which request type and peltedorId pairs have already sent a load-completed event.
     */
    private val loadCompletedEventSharedPreferences: RequestTokenStore by lazy {
        RequestTokenStore(context)
    }

    /**
     * Built with handlers that point back at this view. showPreview configures it for the groups
     * being shown, the dialog's ad callback inserts ad groups through it, and a non-pause
     * dismissal destroys its ad views.
     */
    private val adViewManager: AdGroupLoader by lazy {
        AdGroupLoader(AdRequestHandler(this), GroupInsertHandler(this))
    }
    /**
     * Owns the group cache, the fetches and the product manager whose cart, wishlist and product
     * boxes this view reads and writes. It receives this view so it can call back into it.
     */
    private val reelsDataManager: PeltedorDataManager by lazy {
        PeltedorDataManager(context, this)
    }
    /**
     * Started and stopped with window attachment. List visibility checks and window focus changes
     * are forwarded to it.
     */
    private val visibilityChecker: Connectivity by lazy {
        Connectivity(context, this)
    }
    private val reelsTracker: AnalyticsTracker by lazy {
        AnalyticsTracker(context, this)
    }

    private val localizationManager: LocalizedResources by lazy {
        LocalizedResources(context)
    }

    // Keeps the visibility checker bound to the current list view
    private var _reelsListRecyclerView: ReelsListRecyclerView? by Delegates.observable<ReelsListRecyclerView?>(null) { _, _, _ ->
        visibilityChecker.trackedView = _reelsListRecyclerView
    }

    /**
     * Survives a pause so that resumeStory can show the same dialog again. Only a dismissal that
     * is not a pause sets it to null.
     */
    private var reelsDialog: VerticalFeedDialog? = null

    /**
     * Created only when the host activity is a FragmentActivity, so the external fragment methods
     * do nothing otherwise.
     */
    private var reelsDialogFragment: PeltedorDialogFragment? = null

    /**
     * While this is null, getReelsListRecyclerView returns null, so setupView and every list-based
     * call become no-ops.
     */
    internal var settings: FeedSettings? = null

    /**
     * Resolved sizes are handed to SizeChangeHandler. The adjustHeight and adjustWidth flags
     * decide which axes setupView may override.
     */
    private val sizeResolver: SizeResolver by lazy {
        SizeResolver()
            .apply {
                onResolved = SizeChangeHandler(this@STRVerticalFeedView)
            }
    }

    private var peltedorVerticalFeedAdViewProvider: PeltedorAdViewProvider? = null

    private var peltedorVerticalFeedListener: PeltedorVerticalFeedListener? = null
    private var peltedorVerticalFeedProductListener: PeltedorVerticalFeedProductListener? = null

    // Activity
    private var activity: WeakReference<Activity>? = null

    /**
     * Screen metrics are read before any sizing happens. Disabling motion event splitting stops a
     * second pointer from being sent to a different child. The activity is held through a
     * WeakReference so the view does not keep it alive.
     */
    init {
        ScreenMetrics.updateScreenRect(context)
        setMotionEventSplittingEnabled(false)
        activity = WeakReference(ActivityFinder.findActivity(context))

        setupEmojiCompat()
    }

    /**
     * Unlike pauseStory, this leaves isInterrupted untouched. If the dismissal reaches
     * onPeltedorDismissed, the full cleanup runs there and the dialog is dropped.
     */
    fun closeStory(animationResId: Int? = null) {
        reelsDialog?.dismissLoader(animationResId, false)
    }

    /**
     * Wraps the data manager fetch. When the fetch completes, FetchCompletedRunnable is posted to
     * this view's queue and then the caller's onComplete runs. onStart is passed through
     * unchanged.
     */
    private fun fetchData(
        requestType: RequestType,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        reelsDataManager.fetchData(requestType, onStart) {
            post(FetchCompletedRunnable(this))
            onComplete?.invoke()
        }
    }

    /**
     * Creates the list lazily and caches it. It returns null until settings exist. A new list
     * takes the current config, settings, tracker and localization, so setupView drops the cached
     * one to rebuild it with fresh settings.
     */
    fun getReelsListRecyclerView(): ReelsListRecyclerView? {
        val settings = settings ?: return null
        var reelsListRecyclerView = _reelsListRecyclerView
        if (reelsListRecyclerView == null) {
            reelsListRecyclerView = ReelsListRecyclerView(
                context,
                peltedorVerticalFeedInit.config,
                settings,
                reelsTracker,
                localizationManager
            ).apply {
                // Every tap saves and forces orientation first. The preview opens at once only
                // when the device is already in portrait and nothing is playing. Otherwise
                // updateOrientation keeps the index for saved state.
                onPeltedorGroupSelected = { _, groupIndex ->
                    updateOrientation(groupIndex)
                    if (this@STRVerticalFeedView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !isPeltedorPlaying) {
                        previousSelectedPeltedorGroupIndex = null
                        showPreview(groupIndex)
                    }
                }
                onVisibilityCheck = {
                    visibilityChecker.checkVisibility()
                }
                // Runs BarViewedTask on the data manager's own coroutine scope, so the work is not
                // tied to this view's lifecycle.
                onBarViewed = {
                    val dataManager = reelsDataManager
                    dataManager.coroutineScope.launch(block = BarViewedTask(dataManager, null))
                }
            }
            // Assigning the cache also rebinds the visibility checker through the observable
            // delegate.
            _reelsListRecyclerView = reelsListRecyclerView
        }
        return reelsListRecyclerView
    }

    /**
     * @hide
     */
    internal fun loadData(
        groupItems: List<PeltedorGroupItem>,
        requestType: RequestType,
        source: FetchSource,
        startTime: Long
    ) {
        // Both tracking calls deduplicate themselves through their stores, so repeated loads do
        // not resend the events.
        trackOnScreenEvent()
        trackLoadCompletedEvent(
            source,
            startTime,
            requestType
        )
        val storyGroupList = groupItems.map { it.toStoryGroup() }
        // Listener callbacks and the replayed open run on the main thread, because open touches
        // the dialog and the views.
        Handler(Looper.getMainLooper()).post {
            peltedorVerticalFeedListener?.verticalFeedLoaded(
                this,
                storyGroupList.map { VerticalFeedMapper.toVerticalFeedGroup(it) },
                source.toPeltedorDataSource()
            )
            // The request is cleared before replaying. If open finds the cache still missing, it
            // queues the request again instead of repeating this one.
            waitingOpenRequest?.let {
                waitingOpenRequest = null
                open(
                    storyGroupId = it.storyGroupId,
                    storyId = it.storyId,
                    play = it.play,
                    internalCall = it.internalCall
                )
            }
        }
        // The product fallback fetch runs only after a full PeltedorData load that left product
        // information behind. Its result is posted to the main thread as ProductFallbackRunnable.
        if (reelsDataManager.getProductInformations().isNotEmpty() && requestType == RequestType.PeltedorData) {
            fetchData(
                requestType = RequestType.ProductFallbackUpdate,
                onComplete = {
                    val productInformations = reelsDataManager.getProductInformations()
                    Handler(Looper.getMainLooper()).post(ProductFallbackRunnable(this, productInformations))
                }
            )
        }
    }

    /**
     * @hide
     */
    private fun onStoryShowFailed(errorMessage: String) {
        // Every rejection in open ends here, which is why the public open can return true even
        // when nothing is shown.
        peltedorVerticalFeedListener?.verticalFeedShowFailed(this, errorMessage)
    }

    /**
     * @hide
     */
    private fun onPeltedorDismissed() {
        // The list's video player stopped in showPreview and resumes here whether the dialog was
        // paused or closed.
        getReelsListRecyclerView()?.resumeVideoPlayer()

        // A real close records the shown groups as seen, refreshes seen state from the data
        // manager and releases the ad views. A pause skips all of this.
        if (!isInterrupted) {
            seenStateSharedPreferencesManager
                .recordNewModules(reelsDialog?.getPeltedorGroupItems() ?: emptyList())
            reelsDataManager.fetchData(RequestType.SeenStateUpdate)
            adViewManager.destroyAdViews()
        }

        // The fragment is dropped in both cases. After a pause, showPreview creates a new fragment
        // around the kept dialog.
        reelsDialogFragment?.dismissAllFragments()
        reelsDialogFragment = null

        revertOrientation()
        isPeltedorPlaying = false
        peltedorVerticalFeedListener?.verticalFeedDismissed(this)

        // Keeping the dialog and its cart callback after a pause lets resumeStory show the same
        // dialog with a cart that is still in sync.
        if (!isInterrupted) {
            reelsDialog = null

            // Remove old cart update reference
            reelsDataManager.productManager.cartStore.get().onCartUpdate = null
        }
    }

    /**
     * @hide
     */
    internal fun onVerticalFeedEvent(
        event: PeltedorEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        peltedorVerticalFeedListener?.verticalFeedEvent(
            this,
            VerticalFeedMapper.toVerticalFeedEvent(event),
            storyGroup?.let { VerticalFeedMapper.toVerticalFeedGroup(it) },
            story?.let { VerticalFeedMapper.toVerticalFeedItem(it) },
            storyComponent?.let { VerticalFeedMapper.toVerticalFeedComponent(it) }
        )
    }

    /**
     * @hide
     */
    internal fun onVerticalFeedProductEvent(
        event: PeltedorEvent,
        onSuccess: ((STRCart?) -> Unit)?,
        onFail: ((STRCartEventResult) -> Unit)?,
        cart: STRCart?,
        change: STRCartItem?
    ) {
        // The three product cart events go to the cart update callback. Every other event goes to
        // the generic product event callback.
        when (event) {
            PeltedorEvent.StoryProductUpdated,
            PeltedorEvent.StoryProductAdded,
            PeltedorEvent.StoryProductRemoved -> {
                peltedorVerticalFeedProductListener?.verticalFeedUpdateCartEvent(
                    this,
                    VerticalFeedMapper.toVerticalFeedEvent(event),
                    cart,
                    change,
                    { updatedCart: STRCart? ->
                        updatedCart?.let { updateCart(it) }
                        // The local cart is updated before the caller's success callback runs, so
                        // an open dialog sees the new cart first. A null cart from the app leaves
                        // the stored cart unchanged.
                        onSuccess?.invoke(updatedCart)
                    },
                    onFail
                )
            }
            else -> {
                peltedorVerticalFeedProductListener?.verticalFeedEvent(
                    this,
                    VerticalFeedMapper.toVerticalFeedEvent(event)
                )
            }
        }
    }

    /**
     * @hide
     * Plays the vertical feed with the given parameters, or queues the request until data is loaded.
     * @param storyGroupId Story group ID to open
     * @param storyId Optional story ID to open inside the group
     * @param play How the stories will be played
     */
    private fun open(
        storyGroupId: String,
        storyId: String?,
        play: VFPlayMode,
        internalCall: Boolean
    ): Boolean {
        // A null cache means nothing has loaded yet, which queues the request. An empty list means
        // a load finished with no groups, which fails.
        val storyGroupItems = reelsDataManager.dataCache.get(StoryGroupIdsMapper.storyGroups)

        // Data not ready, either no peltedorId yet or nothing cached, so the request is queued and
        // loadData replays it. A later call replaces an earlier queued one.
        if (peltedorVerticalFeedInit.peltedorId.isBlank() || storyGroupItems == null) {
            waitingOpenRequest = OpenStoryRequest(storyGroupId, storyId, play, internalCall)
            return true
        } else if (storyGroupItems.isEmpty()) {
            onStoryShowFailed("Vertical feed cannot be played due to empty data")
            return false
        } else if (isPeltedorPlaying) {
            onStoryShowFailed("Vertical feed is already showing")
            return false
        }

        // The group is matched by id in the cached order. For example, in groups [a, b, c], asking
        // for "b" gives groupIndex 1, and an id not in the cache fails.
        val groupIndex = storyGroupItems.indexOfFirst { it.groupId == storyGroupId }
        if (groupIndex < 0) {
            onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed group")
            return false
        }
        val selectedGroup = storyGroupItems[groupIndex]
        val playableItems = selectedGroup.stories.filter { it.isActive }

        // The story search runs only over active stories. A requested storyId that is not found
        // fails. Feed mode also fails without one. With no storyId and another mode, the first
        // unseen story is chosen. For example, [seen, unseen, unseen] gives 1, while all seen
        // gives 0.
        val storyIndex = playableItems.indexOfFirst { it.storyId == storyId }
        val playableStoryIndex = when {
            storyIndex >= 0 -> storyIndex
            storyId != null || play == VFPlayMode.Feed -> {
                onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed item")
                return false
            }
            else -> playableItems.indexOfFirst { it.seen
                .not() } // Play first unseen story
            .takeIf { it >= 0 } ?: if (playableItems.isNotEmpty()) 0 else {
                onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed item")
                return false
            }
        }
        val playableStory = playableItems[playableStoryIndex]

        var preparedStoryGroupItems: List<PeltedorGroupItem> = storyGroupItems
        var peltedorIndexToShow: Int = groupIndex
        // FeedGroup shows only the chosen group at its start story. Feed cuts the group down to
        // the single chosen story. Default keeps the full list and sets the group's start story.
        // Any other mode keeps the full list but points the index at 0.
        when (play) {
            VFPlayMode.FeedGroup -> {
                selectedGroup.startStoryIndex = playableStoryIndex
                preparedStoryGroupItems = listOf(selectedGroup)
                peltedorIndexToShow = 0
            }
            VFPlayMode.Feed -> {
                // This replaces the stories list on the group object taken from the cache.
                selectedGroup.stories = mutableListOf(playableStory)
                selectedGroup.startStoryIndex = 0
                preparedStoryGroupItems = listOf(selectedGroup)
                peltedorIndexToShow = 0
            }
            VFPlayMode.Default -> {
                selectedGroup.startStoryIndex = playableStoryIndex
            }
            else -> {
                peltedorIndexToShow = 0
            }
        }
        // A direct call that succeeds also discards any request that was queued earlier.
        waitingOpenRequest = null
        showPreview(
            groupIndexToShow = peltedorIndexToShow,
            peltedorGroupItems = preparedStoryGroupItems,
            playMode = play
        )
        return true
    }

    @JvmOverloads
    fun open(groupId: String, itemId: String? = null, play: VFPlayMode = VFPlayMode.Default) : Boolean {
        Handler(Looper.getMainLooper()).post {
            open(
                storyGroupId = groupId,
                storyId = itemId,
                play = play,
                internalCall = false
            )
        }
        return true
    }

    fun open(payload: Uri) : Boolean {
        // The payload query is parsed with UrlQuerySanitizer. A missing "g" value is the only case
        // that returns false. A missing "play" value falls back to the "default" mode, and "s" may
        // be absent.
        UrlQuerySanitizer(payload.toString()).run {
            val groupId = getValue("g") ?: return false
            val itemId = getValue("s")
            val paramPlay = getValue("play")
            val play = VFPlayMode.getFromValue(paramPlay ?: "default")
            deepLinkPayload = payload
            Handler(Looper.getMainLooper()).post {
                open(groupId, itemId, play)
            }
        }
        return true
    }

    fun pauseStory(animationResId : Int? = null) {
        // Must be set before dismissing so onPeltedorDismissed treats this as a pause.
        isInterrupted = true
        reelsDialog?.dismissLoader(animationResId, true)
    }

    fun resumeStory(animationResId: Int? = null) {
        // This acts only after pauseStory. The flag is cleared at once, so a second resume without
        // a pause in between does nothing.
        if (!isInterrupted) return
        isInterrupted = false
        reelsDialog?.let { reelsDialog ->
            Handler(Looper.getMainLooper()).post {
                if (isPeltedorPlaying) return@post
                // The dialog is reshown at the group it last had selected, with isPaused set so
                // that showPreview reuses the dialog's own items instead of appending new ones. If
                // the dialog has no selected index, nothing is shown.
                val groupIndex = reelsDialog.groupView.selectedPeltedorGroupIndex
                groupIndex?.let {
                    showPreview(
                        groupIndexToShow = it,
                        animationResId = animationResId,
                        isPaused = true
                    )
                }
            }
        }
    }

    /**
     * @hide
     */
    private fun revertOrientation() {
        // Restores only an orientation saved by updateOrientation, then clears the saved value so
        // the next selection captures the current one again.
        previousRequestedOrientation?.let {
            getActivity()?.get()?.requestedOrientation =
                it
        }
        previousRequestedOrientation = null
    }

    /**
     * @hide
     */
    private fun setupDialog() {
        // The dialog is built once and reused until a normal dismissal. Its callbacks route ad
        // insertion, action clicks, user interactions, story condition and product updates, and
        // wishlist events back through this view and the data manager.
        val dialog = VerticalFeedDialog(
            activity?.get() ?: context,
            reelsTracker,
            peltedorVerticalFeedInit.config,
            localizationManager,
            { reelsGroupItem -> adViewManager.insertAdGroup(reelsGroupItem) },
            { story ->
                peltedorVerticalFeedListener?.verticalFeedActionClicked(
                    this,
                    VerticalFeedMapper.toVerticalFeedItem(story)
                )
            },
            { storyGroup, story, storyComponent ->
                peltedorVerticalFeedListener?.verticalFeedUserInteracted(
                    this,
                    VerticalFeedMapper.toVerticalFeedGroup(storyGroup),
                    VerticalFeedMapper.toVerticalFeedItem(story),
                    VerticalFeedMapper.toVerticalFeedComponent(storyComponent)
                )
                // The data manager receives the dialog's current group items, read at the moment
                // of the interaction.
                reelsDataManager.handleUserInteraction(storyComponent, reelsDialog?.getPeltedorGroupItems())
            },
            reelsDataManager::updateStoryCondition,
            reelsDataManager::updateStoryProducts,
            { event, product, onSuccess, onFail ->
                val wishlistHandler = WishlistHandler(this, onSuccess)
                peltedorVerticalFeedProductListener?.verticalFeedUpdateWishlistEvent(
                    this,
                    product,
                    VerticalFeedMapper.toVerticalFeedEvent(event),
                    wishlistHandler,
                    onFail
                )
            }
        )
        // The dialog starts with the stored cart. The callback then keeps it in step with
        // updateCart until a non-pause dismissal clears the callback.
        dialog.cart = reelsDataManager.productManager.cartStore.get().cart

        // Set cart update reference
        reelsDataManager.productManager.cartStore.get().onCartUpdate = { updatedCart ->
            dialog.cart = updatedCart
        }
        reelsDialog = dialog
    }

    /**
     * EmojiCompat.get throws IllegalStateException when EmojiCompat has not been initialised. Only
     * then is it set up with a font request config that replaces all emojis. Any other exception
     * escapes.
     */
    private fun setupEmojiCompat() {
        try {
            EmojiCompat.get().c()
        } catch (e: IllegalStateException) {
            val config: EmojiCompat.Config = FontRequestEmojiCompatConfig(context, EmojiFontRequest())
            config.setReplaceAll(true)
            config.registerInitCallback(object : EmojiCompat.InitCallback() {})
            EmojiCompat.init(config)
        }
    }

    /**
     * @hide
     */
    internal fun setupView() {
        // Rebuilds the list view. Items from the old list are copied, and four null placeholders
        // are used when it was empty. The old view is removed, and the cache is cleared so
        // getReelsListRecyclerView creates a new list with the current settings.
        val currentListView = getReelsListRecyclerView()
        var data: List<PeltedorGroupItem?>? = null
        if (currentListView != null) {
            data = currentListView.peltedorGroupItems.mapNotNull { it?.copyItem() }
            if (data.isEmpty()) {
                // Placeholder items while there is no data
                data = (0 until 4).map { null }
            }
            // If settings are null at this point, no new list is created, and the old one stays
            // removed.
            removeView(currentListView)
        }
        _reelsListRecyclerView = null
        getReelsListRecyclerView()?.let { reelsListRecyclerView ->
            val settings = settings ?: return

            val listSettings = settings.listSettings
            val params = reelsListRecyclerView.layoutParams as? FrameLayout.LayoutParams
            // A horizontal list takes the vertical margins and a vertical list takes the
            // horizontal ones. Nothing changes when the list has no FrameLayout params yet.
            params?.apply {
                if (listSettings.orientation == StoryGroupListOrientation.Horizontal) {
                    topMargin = listSettings.topMargin
                    bottomMargin = listSettings.bottomMargin
                } else {
                    marginStart = listSettings.startMargin
                    marginEnd = listSettings.endMargin
                }
            }

            val layoutParams = layoutParams
            val size = settings.sizeSettings?.size
            // These changes apply to this view's own layout params. With an explicit size, each
            // axis is overridden only where sizeResolver allows it. Without one, only the list's
            // cross axis is switched to WRAP_CONTENT.
            when {
                size != null -> {
                    if (sizeResolver.adjustHeight) {
                        layoutParams?.height = size.height.toInt()
                    }
                    if (sizeResolver.adjustWidth) {
                        layoutParams?.width = size.width.toInt()
                    }
                }
                else -> {
                    if (listSettings.orientation == StoryGroupListOrientation.Horizontal && sizeResolver.adjustHeight) {
                        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    if (listSettings.orientation == StoryGroupListOrientation.Vertical && sizeResolver.adjustWidth) {
                        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }

            // The params are reassigned so the modified object is applied and a new layout pass is
            // requested.
            if (layoutParams != null) {
                this.layoutParams = layoutParams
            }

            addView(reelsListRecyclerView)

            // This view's content description is copied to the list, with the default story bar
            // string used when there is none.
            reelsListRecyclerView.contentDescription = contentDescription?.let { description ->
                description
            } ?: run {
                resources.getString(R.string.st_desc_story_bar_default)
            }

            // The activity is looked up again here, because the context may now resolve to a
            // different activity than the one found in init.
            val currentActivity = ActivityFinder.findActivity(context)
            activity = WeakReference(currentActivity)

            reelsListRecyclerView.setPeltedorAdapterData(data ?: emptyList())
        }
    }

    /**
     * @hide
     */
    private fun showPreview(groupIndexToShow: Int, peltedorGroupItems: List<PeltedorGroupItem>? = null, playMode: VFPlayMode? = null, animationResId: Int? = null, isPaused: Boolean = false) {
        // The list's video player is paused while the dialog plays. Clearing isInterrupted here
        // means a later dismissal of this showing counts as a normal close unless pauseStory runs
        // again.
        getReelsListRecyclerView()?.stopVideoPlayer()
        isInterrupted = false

        // -1 is what indexOfFirst returns for no match, so a failed lookup passed in by a caller
        // is logged with a stack trace and ignored.
        if (groupIndexToShow == -1) {
            SdkLogger.warn("Invalid index to show story.")
            Thread.dumpStack()
            return
        }

        if (reelsDialog == null) {
            setupDialog()
        }
        // A fresh show hands the explicit list, or else the list view's items, to the data
        // manager's append step. A resumed show reuses the dialog's own items.
        val appendedPeltedorGroupItems: List<PeltedorGroupItem> =
            if (!isPaused) {
                reelsDataManager.appendPeltedorGroupItems(
                    groupIndexToShow,
                    peltedorGroupItems
                        ?: getReelsListRecyclerView()?.peltedorGroupItems?.toList()
                        ?: emptyList()
                )
            } else {
                reelsDialog?.getPeltedorGroupItems()
                    ?: getReelsListRecyclerView()?.peltedorGroupItems?.toList()
                    ?: emptyList()
            }

        // Ad placement is computed from the stored ad data for the exact list and start index
        // about to be shown.
        adViewManager.configure(
            reelsDataManager.reelsDataStore.get()?.adData,
            appendedPeltedorGroupItems,
            groupIndexToShow
        )

        // An explicit animation resource wins. Otherwise the default dialog window animation is
        // used.
        animationResId?.let {
            reelsDialog?.window?.setWindowAnimations(it)
        } ?: run {
            reelsDialog?.window?.setWindowAnimations(R.style.PeltedorDialogWindowAnimation)
        }

        // If the activity is gone or dying, the method returns before isPeltedorPlaying is set, so
        // the view stays openable.
        val currentActivity = activity?.get()
        if (currentActivity == null) {
            SdkLogger.error("WeakReference does not hold an Activity")
            return
        }

        // A dead activity cannot host the dialog. Orientation is restored, and isPeltedorPlaying
        // stays false so a later open is allowed.
        if (currentActivity.isDestroyed || currentActivity.isFinishing) {
            SdkLogger.warn(
                "Activity states are isDestroyed:${currentActivity.isDestroyed} isFinishing:${currentActivity.isFinishing}"
            )
            revertOrientation()
            return
        }
        // Once this is set, calls to open are rejected until onPeltedorDismissed clears it.
        isPeltedorPlaying = true
        if (currentActivity is FragmentActivity) {
            // The fragment holds the dialog and its root view only weakly. Showing through the
            // fragment manager lets the fragment's lifecycle drive start and dismissal.
            reelsDialogFragment = PeltedorDialogFragment().apply {
                internalPeltedorDialog = WeakReference(this@STRVerticalFeedView.reelsDialog)
                internalRootView = WeakReference(this@STRVerticalFeedView.reelsDialog?.binding?.root)
                // The items, play mode and selected group are pushed on the first start only. The
                // callback then removes itself, so a restarted fragment does not reset playback.
                onFragmentStart = {
                    peltedorVerticalFeedListener?.verticalFeedShown(this@STRVerticalFeedView)

                    reelsDialog?.setPeltedorGroupItems(appendedPeltedorGroupItems.toMutableList())
                    reelsDialog?.playMode = playMode
                    reelsDialog?.groupView
                        ?.apply {
                            selectedPeltedorGroupIndex = groupIndexToShow
                            // Focus on the selected group is posted after 150 ms rather than
                            // applied right away.
                            Handler(Looper.getMainLooper()).postDelayed(
                                GroupFocusRunnable(this, 0),
                                150
                            )
                        }

                    this.onFragmentStart = null
                }
                // Every fragment dismissal, whether from a pause or a close, goes through the same
                // cleanup.
                onFragmentDismiss = {
                    onPeltedorDismissed()
                }
                show(currentActivity.supportFragmentManager.beginTransaction(), "PeltedorDialogFragment")
            }

        } else {
            // Plain activities use the dialog's own listeners with the same one-shot setup as the
            // fragment path.
            reelsDialog?.setOnShowListener {
                peltedorVerticalFeedListener?.verticalFeedShown(this)
                reelsDialog?.setPeltedorGroupItems(appendedPeltedorGroupItems.toMutableList())
                reelsDialog?.playMode = playMode
                reelsDialog?.groupView
                    ?.apply {
                        selectedPeltedorGroupIndex = groupIndexToShow
                        Handler(Looper.getMainLooper()).postDelayed(
                            GroupFocusRunnable(this, 0),
                            150
                        )
                    }
                reelsDialog?.setOnShowListener(null)
            }

            // The dismiss listener also clears itself, so a later show must install a new one,
            // which this method does each time.
            reelsDialog?.setOnDismissListener {
                onPeltedorDismissed()
                reelsDialog?.setOnDismissListener(null)
            }

            reelsDialog?.show()
        }
    }

    /**
     * @hide
     */
    private fun trackLoadCompletedEvent(
        responseDataSource: FetchSource,
        startTime: Long,
        requestType: RequestType
    ) {
        // Check if already tracked
        if(loadCompletedEventSharedPreferences.isTracked(requestType, peltedorVerticalFeedInit.peltedorId)) return
        // The marker is saved before the event is sent, so a request type and peltedorId pair is
        // reported at most once per stored marker.
        loadCompletedEventSharedPreferences.saveTracked(
            startTime,
            requestType,
            peltedorVerticalFeedInit.peltedorId
        )
        val eventPayload = buildJsonObject {
            put("d_s", responseDataSource.value)
            put("r_t", requestType.name)
            // The elapsed time is the current time minus startTime. For example, a fetch started
            // at 1000 and tracked at 1350 reports 350 ms.
            put("p_d", JsonPrimitive(System.currentTimeMillis() - startTime))
        }

        reelsTracker.trackEvent(
            AnalyticsEvent.LoadCompleted,
            null,
            null,
            eventPayload = eventPayload
        )
    }

    /**
     * @hide
     */
    private fun trackOnScreenEvent() {
        // Check if already tracked
        val lastTracked = onScreenEventSharedPreferences.readValue(peltedorVerticalFeedInit.peltedorId) as? Long
        // An event is skipped only when a stored time exists and TimeChecker treats it as recent.
        // A missing or non-Long value lets the event through and stores the current time.
        if(lastTracked?.let {
            TimeChecker.isRecent(it)
        } == true) return
        onScreenEventSharedPreferences.writeValue(System.currentTimeMillis(), peltedorVerticalFeedInit.peltedorId)
        reelsTracker.trackEvent(
            AnalyticsEvent.OnScreen,
            null,
            null
        )
    }

    /**
     * @hide
     */
    internal fun updateData(reelsData: ReelsData?, requestType: RequestType) {
        // A null or empty result becomes four null placeholders, so the list still renders slots.
        val orderedStoryGroupItems: List<PeltedorGroupItem?> = (reelsData?.groupItems ?: emptyList()).ifEmpty {
            (0 until 4).map { null }
        }
        Handler(Looper.getMainLooper()).post {
            val peltedorConfig = reelsData?.style
            // The style is written to the shared config before the list is refreshed, so the new
            // items are drawn with it.
            peltedorVerticalFeedInit.config.peltedorStyle = peltedorConfig

            // Update recyclerview
            getReelsListRecyclerView()?.setPeltedorAdapterData(orderedStoryGroupItems)

            // Update dialog
            reelsDialog?.let {
                if (it.isShowing) {
                    val playMode = it.playMode ?: VFPlayMode.Default
                    // A showing dialog is updated only for conditional updates in Default mode.
                    // Other modes show a cut-down list that must not grow.
                    if (requestType == RequestType.ConditionalDataUpdate && playMode == VFPlayMode.Default) {
                        val newStoryGroups = orderedStoryGroupItems.filterNotNull()
                        val currentGroupIds = it.getPeltedorGroupItems().map { item -> item.groupId }
                        val nonExistingStoryGroups = newStoryGroups.filterNot { item ->
                            currentGroupIds.contains(item.groupId)
                        }

                        val updatedPeltedorGroupItemList: MutableList<PeltedorGroupItem> =
                            it.getPeltedorGroupItems().map { item -> item }
                                .toMutableList()

                        // Pinned groups keep their indexes while new groups go to their given
                        // positions. For example, with current items [a, P, b] where P is pinned
                        // at 1, and a new item c at position 0, the unpinned list [a, b] becomes
                        // [c, a, b], and reinserting P at 1 gives [c, P, a, b].
                        val pinnedGroups =
                            updatedPeltedorGroupItemList.mapIndexedNotNull { groupIndex, item ->
                                if (item.pinned) Pair(groupIndex, item) else null
                            }

                        val newGroupList = updatedPeltedorGroupItemList
                            .filter { item -> item.pinned.not() }
                            .toMutableList()

                        nonExistingStoryGroups.forEach { item ->
                            // Navigate group on index
                            item.position?.let { index ->
                                if (index < newGroupList.size) {
                                    // A position past the end appends, so an out-of-range index
                                    // never throws.
                                    newGroupList.add(index, item)
                                } else {
                                    newGroupList.add(item)
                                }
                            } ?: run {
                                // Add to end if no index value is provided
                                newGroupList.add(item)
                            }
                        }

                        // Preserve pinned group indexes
                        pinnedGroups.forEach { item ->
                            if (item.first < newGroupList.size) {
                                newGroupList.add(item.first, item.second)
                            } else {
                                newGroupList.add(item.second)
                            }
                        }

                        it.setPeltedorGroupItems(newGroupList)
                    }
                }
            }
        }
    }

    private fun updateOrientation(groupIndex: Int) {
        // Only the first orientation is kept until revertOrientation clears it. Repeated
        // selections before a dismissal therefore do not overwrite the real original with forced
        // portrait.
        previousRequestedOrientation = previousRequestedOrientation
            ?: activity?.get()?.requestedOrientation

        if (context.resources.configuration.orientation !=
            Configuration.ORIENTATION_PORTRAIT) {
            // This is recorded only when the device is not in portrait, the same case in which the
            // tap handler does not open the preview.
            previousSelectedPeltedorGroupIndex = groupIndex
        }

        val currentActivity = activity?.get() ?: return
        currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    fun dismissAllExternalFragment() {
        // Fragments exist only for FragmentActivity hosts, so any other activity, or none, makes
        // this a no-op.
        when (activity?.get()) {
            is FragmentActivity -> {
                reelsDialogFragment?.dismissAllFragments()
            }
        }
    }

    fun dismissExternalActionView() {
        // This undoes showExternalActionView: the view is removed from the dialog's container,
        // dialog playback resumes, and the slot is cleared so another view can be shown.
        if (!isPeltedorPlaying) return

        val dialog = reelsDialog ?: return
        val externalActionView = dialog.externalActionView ?: return
        dialog.binding.actionViewContainer.removeView(externalActionView)
        dialog.resume()
        dialog.externalActionView = null
    }

    fun dismissExternalFragment() {
        when (activity?.get()) {
            is FragmentActivity -> {
                reelsDialogFragment?.dismissLatestFragment()
            }
        }
    }

    fun getActivity(): WeakReference<Activity>? = activity

    fun getPeltedorVerticalFeedAdViewProvider(): PeltedorAdViewProvider? = peltedorVerticalFeedAdViewProvider

    fun getPeltedorVerticalFeedListener(): PeltedorVerticalFeedListener? = peltedorVerticalFeedListener

    fun getPeltedorVerticalFeedProductListener(): PeltedorVerticalFeedProductListener? = peltedorVerticalFeedProductListener

    /**
     * The grouping by productGroupId is written under the products box lock as the onStart step of
     * a ProductDataUpdate fetch.
     */
    fun hydrateProducts(products: List<STRProductItem>) {
        fetchData(
            RequestType.ProductDataUpdate,
            onStart = {
                val groupedProducts = products.groupBy { product ->
                    product.productGroupId
                }
                val productsBox = reelsDataManager.productManager.productsBox
                synchronized(productsBox) {
                    productsBox.value = groupedProducts
                }
            }
        )
    }

    /**
     * Null entries are skipped, and each remaining product's id is added to the wishlist store.
     */
    fun hydrateWishlist(products: List<STRProductItem?>) {
        val dataManager = reelsDataManager
        products.forEach { product ->
            val productManager = dataManager.productManager
            if (product != null) {
                productManager.wishlistStore.get().add(product.productId)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Visibility tracking runs only while the view is attached.
        visibilityChecker.start()
    }

    override fun onDetachedFromWindow() {
        // The list's video player is released before the view detaches from the window.
        _reelsListRecyclerView?.releaseVideoPlayer()
        super.onDetachedFromWindow()
        visibilityChecker.stop()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Int.MIN_VALUE is the marker for "nothing saved", so it maps back to null.
            previousRequestedOrientation =
                state.requestedOrientation.takeIf { it != Int.MIN_VALUE }
            val selectedVerticalFeedId = state.selectedGroupId
            // A non-empty saved group id reopens that group in Default mode, unless a pause is
            // pending.
            if (selectedVerticalFeedId != null &&
                !isInterrupted &&
                selectedVerticalFeedId != ""
            ) {
                open(selectedVerticalFeedId, null, VFPlayMode.Default, false)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also {
            // A group id is saved only when a non-portrait selection left an index behind. An
            // index past the list's end saves an empty string, which restore ignores.
            val previousIndex = previousSelectedPeltedorGroupIndex
            if (previousIndex != null) {
                it.selectedGroupId =
                    getReelsListRecyclerView()?.peltedorGroupItems?.getOrNull(previousIndex)?.groupId ?: ""
            }
            it.requestedOrientation = previousRequestedOrientation
                ?: Int.MIN_VALUE
        }
    }

    class SavedState : View.BaseSavedState {
        /**
         * These defaults apply only before values are assigned. Restoring from a parcel overwrites
         * both.
         */
        var requestedOrientation = -1
        var selectedGroupId: String? = ""

        constructor(superState: Parcelable?) : super(superState)
        constructor(parcel: Parcel) : super(parcel)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            // The read order in createFromParcel must match this write order: string first, then
            // int.
            dest.writeString(selectedGroupId)
            dest.writeInt(requestedOrientation)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> =
                object : Parcelable.Creator<SavedState?> {
                    override fun createFromParcel(`in`: Parcel): SavedState {
                        return SavedState(`in`).apply {
                            selectedGroupId = `in`.readString()
                            requestedOrientation = `in`.readInt()
                        }
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change resolves the sizing again with the current config, style and pixel
        // size.
        resolveSize()
    }

    private fun resolveSize() {
        sizeResolver.resolve(
            peltedorVerticalFeedInit.config,
            peltedorVerticalFeedInit.config.peltedorStyle,
            ViewSize(width.toFloat(), height.toFloat()),
            true
        )
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Seen state and visibility are refreshed only when no dialog is playing. The list's video
        // follows window focus either way.
        if (!isPeltedorPlaying) {
            reelsDataManager.fetchData(RequestType.SeenStateUpdate)
            visibilityChecker.onFocusChanged(hasWindowFocus)
        }

        _reelsListRecyclerView?.let {
            if (hasWindowFocus) {
                it.resumeVideoPlayer()
            } else {
                it.stopVideoPlayer()
            }
        }
    }

    /**
     * @hide
     */
    data class OpenStoryRequest(
        val storyGroupId: String,
        val storyId: String?,
        val play: VFPlayMode,
        val internalCall: Boolean
    )

    /**
     * Assigning peltedorVerticalFeedInit also calls this through its observable delegate, even
     * when the new value equals the old one.
     */
    fun refresh() = fetchData(RequestType.PeltedorData)

    /**
     * Replaces the weak activity used for orientation changes, dialog hosting and fragment checks.
     * setupView overwrites it again with the activity found from the context.
     */
    fun setActivity(activity: WeakReference<Activity>?) {
        this.activity = activity
    }

    fun setPeltedorContentDescription(contentDescription: String) {
        getReelsListRecyclerView()?.apply {
            this.contentDescription = contentDescription
        }
    }

    fun setPeltedorVerticalFeedAdViewProvider(peltedorVerticalFeedAdViewProvider: PeltedorAdViewProvider?) {
        this.peltedorVerticalFeedAdViewProvider = peltedorVerticalFeedAdViewProvider
    }

    fun setPeltedorVerticalFeedListener(peltedorVerticalFeedListener: PeltedorVerticalFeedListener?) {
        this.peltedorVerticalFeedListener = peltedorVerticalFeedListener
    }

    fun setPeltedorVerticalFeedProductListener(
        peltedorVerticalFeedProductListener: PeltedorVerticalFeedProductListener?
    ) {
        this.peltedorVerticalFeedProductListener = peltedorVerticalFeedProductListener
    }

    fun showExternalActionView(externalActionView: View) {
        if (!isPeltedorPlaying) return

        val dialog = reelsDialog ?: return
        // Only one external view is shown at a time. A second call is ignored until
        // dismissExternalActionView clears the slot.
        if (dialog.externalActionView != null) return
        dialog.externalActionView = externalActionView
        dialog.groupView.stopVideoPlayer()
        val groupView = dialog.groupView
        // The selected group's action manager is dismissed before the external view is added
        // full-size over the dialog.
        groupView.findGroupView(groupView.selectedPeltedorGroupIndex)?.actionManager?.dismiss()
        dialog.binding.actionViewContainer.addView(
            externalActionView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The cart is stored and then pushed to the dialog through the callback installed in
     * setupDialog. With no dialog, only the stored cart changes.
     */
    fun updateCart(cart: STRCart) {
        val cartHolder = reelsDataManager.productManager.cartStore.get()
        cartHolder.cart = cart
        cartHolder.onCartUpdate?.invoke(cart)
    }

}
