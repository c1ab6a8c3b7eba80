/*
 * A horizontal RecyclerView that shows one StoryLayerController page per story of the current
 * group and passes the active page's events to lambdas the host supplies. The host sets the
 * callback fields and then calls setupGroupItem; its assignment to stories runs a DiffUtil pass
 * into the inner adapter. Changing peltedorCurrentIndex strips the callbacks from the controller
 * at the old index and copies them onto the one at the new index, so the host hears from the
 * current page. The adapter binds a story when a page attaches, and releases the page and clears
 * its callbacks when it detaches.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import ee.AnalyticsEvent
import ee.PeltedorTracker
import peltedor.data.StoryItem
import peltedor.data.StoryLayerItem
import peltedor.data.PeltedorGroupItem
import app.locale.PeltedorLocalizationManager
import n10.ReactionParams
import uk.co.welnevio.android.R
import peltedor.ui.LayerTouchListener
import peltedor.ui.StoriesDiffCallback
import peltedor.ui.StoryLayerController
import java.io.File
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@SuppressLint("ViewConstructor")
internal class PeltedorLayerContainerRecyclerView(
    context: Context,
    private val peltedorConfig: PeltedorConfig,
    peltedorTracker: PeltedorTracker,
    val localizationManager: PeltedorLocalizationManager
) : RecyclerView(context, null) {

    /**
     * These lateinit lambdas must be assigned before applyCallbacks runs, either from the index
     * setter or from attaching the current page, because reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var onUserReaction: (AnalyticsEvent, StoryLayerItem, StoryComponent?, ReactionParams?, ((Boolean) -> Unit)?) -> Unit
    internal lateinit var onUserActionClicked: (StoryLayerItem, String?, List<STRProductItem>?) -> Unit
    internal lateinit var onUserInteractionStarted: () -> Unit
    internal lateinit var onUserInteractionEnded: () -> Unit
    internal lateinit var onAllLayersAdded: (Int) -> Unit
    internal lateinit var onAllLayersLoaded: () -> Unit
    internal lateinit var onLayerLoadFail: () -> Unit
    internal lateinit var onBufferStart: () -> Unit
    internal lateinit var onBufferEnd: () -> Unit
    internal lateinit var onCompleted: () -> Unit
    internal lateinit var onSessionTimeUpdated: (Long) -> Unit
    internal lateinit var onNextClick: (Boolean) -> Unit
    internal lateinit var onLayerLoadBegin: () -> Unit

    /**
     * Nullable, unlike the lateinit callbacks, so it may stay unset; a page's product request is
     * then dropped by the ?.invoke in onCreateViewHolder.
     */
    internal var onProductsRequested: ((PeltedorGroupItem, StoryItem) -> Unit)? = null
    internal var onWishlistUpdate: ((PeltedorEvent, STRProductItem, (STRProductItem) -> Unit, (STRWishlistEventResult) -> Unit) -> Unit)? =
        null

    internal lateinit var onUserTouchEvent: (MotionEvent) -> Unit
    internal lateinit var onMetadataPartsReady: (List<Pair<Int, Float>>) -> Unit

    /**
     * Each page receives this on bind, and the product-request lambda force-unwraps it, so it must
     * be non-null whenever a page asks for products.
     */
    var peltedorGroupItem: PeltedorGroupItem? = null

    /**
     * These three getters read from the page at the current index and yield null when getLayerAt
     * finds no controller there.
     */
    val currentSwipeActionLayerItem: StoryLayerItem?
        get() = getLayerAt(peltedorCurrentIndex)?.currentSwipeActionLayerItem

    val transparentLayersBitmap: Bitmap?
        get() = getLayerAt(peltedorCurrentIndex)?.transparentLayersBitmap

    val videoFile: File?
        get() = getLayerAt(peltedorCurrentIndex)?.videoFile

    //region peltedorCurrentIndex
    internal var peltedorCurrentIndex: Int? = 0
        set(value) {
            // A null assignment is ignored, so the previous index and the wiring of its callbacks
            // stay in place.
            if (value == null) return

            // This must run before field is overwritten, because getLayerAt(field) still resolves
            // the old index here.
            clearCallbacks(getLayerAt(field))

            field = value

            layoutManager = linearLayoutManager
            i0(value)

            // Now resolves the new index: moving from 2 to 3 clears controller 2 and wires
            // controller 3. If page 3 is not laid out yet, getLayerAt returns null and
            // onViewAttachedToWindow wires it later.
            applyCallbacks(
                getLayerAt(peltedorCurrentIndex)
            )
        }
    //endregion

    //region stories
    private val storiesProperty = StoriesObservableProperty(mutableListOf(), this)
    /**
     * Every assignment goes through StoriesObservableProperty.afterChange. The initial empty list
     * does not trigger it.
     */
    var stories: List<StoryItem> by storiesProperty

    class StoriesObservableProperty(
        initialValue: List<StoryItem>,
        private val recyclerView: PeltedorLayerContainerRecyclerView
    ) : ObservableProperty<List<StoryItem>>(initialValue) {
        /**
         * Casts the adapter, so it depends on the adapter installed in init. The diff runs with
         * move detection on, so reordered stories are dispatched as moves instead of remove/insert
         * pairs.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<StoryItem>,
            newValue: List<StoryItem>
        ) {
            (recyclerView.adapter as PeltedorLayerContainerAdapter).let { adapter ->
                DiffUtil.calculateDiff(StoriesDiffCallback(oldValue, newValue, adapter), true)
                    .dispatchUpdatesTo(adapter)
            }
        }
    }
    //endregion

    private val linearLayoutManager by lazy {
        // Not reversed; right-to-left ordering instead follows the layout direction applied in
        // init.
        object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {}
    }

    init {
        id = R.id.st_peltedor_layer_container_recycler_view
        setBackgroundColor(Color.TRANSPARENT)

        // The adapter has to exist before any stories assignment, because afterChange casts and
        // notifies it.
        adapter = PeltedorLayerContainerAdapter()
        layoutManager = linearLayoutManager
        setLayoutDirection(peltedorConfig.layoutDirection.layoutDirection)

        setHasFixedSize(true)
        // With a view cache of zero, off-screen pages are not held in the cache, and each page
        // detaches and releases as it leaves.
        setItemViewCacheSize(0)

        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)

        setOnTouchListener(LayerTouchListener(this))
        setContentDescription("")
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Returns null when index is null, when the layout manager is not a LinearLayoutManager, or
     * when the view found for that index is not a StoryLayerController.
     */
    fun getLayerAt(
        index: Int?
    ): StoryLayerController? {
        return if (index != null) {
            (this.layoutManager as? LinearLayoutManager)?.q(
                index
            ) as? StoryLayerController
        } else null
    }


    /**
     * Copies the current lambda references onto the controller. A later reassignment of the
     * container's fields reaches that controller only when this runs again.
     */
    private fun applyCallbacks(controller: StoryLayerController?) {
        controller?.run {
            onUserActionClicked = this@PeltedorLayerContainerRecyclerView.onUserActionClicked
            onUserReaction = this@PeltedorLayerContainerRecyclerView.onUserReaction
            onUserInteractionStarted =
                this@PeltedorLayerContainerRecyclerView.onUserInteractionStarted
            onUserInteractionEnded = this@PeltedorLayerContainerRecyclerView.onUserInteractionEnded
            onMetadataPartsReady = this@PeltedorLayerContainerRecyclerView.onMetadataPartsReady
            onAllLayersAdded = this@PeltedorLayerContainerRecyclerView.onAllLayersAdded
            onAllLayersLoaded = this@PeltedorLayerContainerRecyclerView.onAllLayersLoaded
            onLayerLoadFail = this@PeltedorLayerContainerRecyclerView.onLayerLoadFail
            onBufferStart = this@PeltedorLayerContainerRecyclerView.onBufferStart
            onBufferEnd = this@PeltedorLayerContainerRecyclerView.onBufferEnd
            onNextClick = this@PeltedorLayerContainerRecyclerView.onNextClick
            onSessionTimeUpdated = this@PeltedorLayerContainerRecyclerView.onSessionTimeUpdated
            onCompleted = this@PeltedorLayerContainerRecyclerView.onCompleted
            onLayerLoadBegin = this@PeltedorLayerContainerRecyclerView.onLayerLoadBegin
            onWishlistUpdate = this@PeltedorLayerContainerRecyclerView.onWishlistUpdate
        }
    }

    /**
     * Nulls the same fifteen fields applyCallbacks sets. onProductsRequested is not among them
     * because it is fixed once at view-holder creation.
     */
    private fun clearCallbacks(controller: StoryLayerController?) {
        controller?.run {
            onUserReaction = null
            onUserActionClicked = null
            onUserInteractionStarted = null
            onUserInteractionEnded = null
            onMetadataPartsReady = null
            onAllLayersAdded = null
            onAllLayersLoaded = null
            onLayerLoadFail = null
            onBufferStart = null
            onBufferEnd = null
            onNextClick = null
            onSessionTimeUpdated = null
            onCompleted = null
            onLayerLoadBegin = null
            onWishlistUpdate = null
        }
    }

    /**
     * The group is stored before stories changes so pages bound after the diff read the new group.
     * A null group becomes an empty list, which diffs to zero items.
     */
    internal fun setupGroupItem(groupItem: PeltedorGroupItem?) {
        peltedorGroupItem = groupItem

        stories = groupItem?.stories?.toMutableList() ?: ArrayList<StoryItem>()
    }

    inner class PeltedorLayerContainerAdapter : RecyclerView.Adapter<PeltedorLayerContainerAdapter.PeltedorLayerContainerViewHolder>() {

        override fun getItemCount() = stories.size

        /**
         * Every view holder gets its own controller, sized to fill the container so each page
         * takes the full viewport.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = PeltedorLayerContainerViewHolder(
            StoryLayerController(
                this@PeltedorLayerContainerRecyclerView.context,
                peltedorConfig,
                localizationManager,
            ).apply {
                // The lambda looks up the container's onProductsRequested at call time, so
                // assigning it later still reaches pages that already exist.
                onProductsRequested =
                    { product ->
                        this@PeltedorLayerContainerRecyclerView.onProductsRequested?.invoke(
                            this@PeltedorLayerContainerRecyclerView.peltedorGroupItem!!,
                            product
                        )
                    }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )

        /**
         * Binding only hands over the group; the story itself is bound on attach, once the final
         * adapter position is known.
         */
        override fun onBindViewHolder(
            holder: PeltedorLayerContainerViewHolder,
            position: Int
        ) {
            holder.layer.apply {
                peltedorGroupItem = this@PeltedorLayerContainerRecyclerView.peltedorGroupItem
            }
        }

        override fun onViewAttachedToWindow(holder: PeltedorLayerContainerViewHolder) {
            super.onViewAttachedToWindow(holder)

            // This can be NO_POSITION (-1) while updates are pending. getOrNull then returns null,
            // as it does for a position past the end (5 with 3 stories), and the early return
            // skips binding.
            val adapterPosition = holder.bindingAdapterPosition

            holder.layer.run {
                val story = this@PeltedorLayerContainerRecyclerView.stories.getOrNull(adapterPosition)
                    ?: return
                val currentIndex = this@PeltedorLayerContainerRecyclerView.peltedorCurrentIndex
                // The current page is wired before bindStory, so it already has its callbacks when
                // its story is bound. Other pages are bound without callbacks.
                if (currentIndex != null && currentIndex == adapterPosition) {
                    applyCallbacks(this)
                }
                bindStory(story)
            }
        }

        /**
         * On detach the page is released and then unwired, so an off-screen page no longer
         * forwards events to the host.
         */
        override fun onViewDetachedFromWindow(holder: PeltedorLayerContainerViewHolder) {
            super.onViewDetachedFromWindow(holder)
            holder.layer.apply {
                release()
                clearCallbacks(this)
            }
        }

        inner class PeltedorLayerContainerViewHolder(val layer: StoryLayerController) : RecyclerView.ViewHolder(layer)
    }

    internal companion object {

        //region Instance helpers

        fun clearStories(recyclerView: PeltedorLayerContainerRecyclerView) {
            recyclerView.linearLayoutManager.run {
                for (index in (v() - 1) downTo 0) {
                    a.j(
                        index
                    )
                }
            }

            // Assigning an empty list runs the diff, which tells the adapter that every old story
            // was removed.
            recyclerView.stories = mutableListOf()
        }
        //endregion Instance helpers
    }
}
