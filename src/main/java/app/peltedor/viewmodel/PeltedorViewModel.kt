/*
 * Exposes a read-only UI state for the Peltedor bar and supplies a listener that the Peltedor view
 * calls back into. At construction the consent check runs once, and a coroutine fills the state
 * from PeltedorConfig. After that, listener callbacks mark content as loaded, show or hide the
 * holder's view, and route action URLs through UrlRouter. They also sort incoming events through
 * PeltedorAnalytics into one of four PeltedorTracker calls. The loaded flag in the state is shared
 * by the load-success and load-failure callbacks, so their order decides whether the view stays
 * visible.
 */
package app.peltedor.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.PeltedorTracker
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.route.UrlRouter
import app.peltedor.PeltedorConfig
import app.peltedor.ui.PeltedorState
import app.peltedor.ui.PeltedorViewHolder
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.analytics.PeltedorEvent
import content.model.PeltedorEventData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import peltedor.analytics.PeltedorAnalytics

/**
 * Builds the Peltedor UI state from config and consent, and turns Peltedor callbacks into view
 * visibility changes, URL routing and analytics events.
 */
class PeltedorViewModel(
    val repository: PeltedorConfig,
    val actionHandler: UrlRouter,
    val analytics: PeltedorTracker,
    val eventClassifier: PeltedorAnalytics,
    val viewHolder: PeltedorViewHolder,
    consent: ConsentManager,
) : ViewModel() {

    /**
     * Mutable source of truth for the UI state. Every write goes through update, which applies its
     * lambda to the current value atomically, so writes from init and from callbacks do not
     * overwrite each other's fields.
     */
    internal val uiStateFlow = MutableStateFlow(PeltedorState())

    /**
     * Read-only view of uiStateFlow for collectors outside this class.
     */
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Read once at construction, so a later consent change does not alter this value or the
     * feature flag that init derives from it.
     */
    val peltedorEnabled = consent.isAllowed(ConsentBucket.Peltedor)

    /**
     * An instance of an inner class, so its callbacks read and write this view model's state flow
     * and view holder directly.
     */
    val listener = PeltedorEventListener()

    init {
        // Until this coroutine runs, collectors see the default PeltedorState().
        viewModelScope.launch {
            // Short-circuits: without consent, isPeltedorEnabled is never queried.
            val isFeatureEnabled = peltedorEnabled && repository.isPeltedorEnabled()
            // The repository getters run inside the update lambda, which runs again if another
            // writer changes the state in between, so they can be called more than once.
            uiStateFlow.update { state ->
                state.copy(
                    isPeltedorFeatureEnabled = isFeatureEnabled,
                    peltedorContentId = repository.getPeltedorId(),
                    peltedorRoundelSize = repository.getPeltedorWidthAndHeight(),
                    languageCode = repository.getPeltedorKey()
                )
            }
        }
    }

    inner class PeltedorEventListener : PeltedorListener {
        override fun peltedorLoaded(
            peltedorView: PeltedorView,
            storyGroupList: List<StoryGroup>,
            dataSource: PeltedorDataSource
        ) {

            // Set before the view is shown, so a later peltedorLoadFailed sees that content has
            // already appeared.
            uiStateFlow.update {
                it.copy(isPeltedorLoaded = true)
            }

            viewHolder.view.visibility = View.VISIBLE
        }

        override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
            // Hides the view only while nothing has loaded. Once peltedorLoaded has set the flag,
            // a later failure leaves the view visible with its earlier content.
            if (uiStateFlow.value.isPeltedorLoaded.not()) {
                viewHolder.view.visibility = View.GONE
            }
        }

        override fun peltedorActionClicked(peltedorView: PeltedorView, story: Story) {
            // A story without an action URL still reaches the router, as an empty string.
            val url = story.actionUrl.orEmpty()
            // Routing runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it finishes.
            viewModelScope.launch { actionHandler.process(url) }
            viewHolder.view.r?.d(null, false)
        }

        override fun peltedorEvent(
            peltedorView: PeltedorView,
            event: PeltedorEvent,
            storyGroup: StoryGroup?,
            story: Story?,
            storyComponent: StoryComponent?
        ) {
            // Branches are checked in order and only the first match runs. An event that is both a
            // completion event and a tracked event is reported only through trackStoryWatched, and
            // an event matching no branch is ignored.
            when {
                // Bar displayed
                event == PeltedorEvent.PeltedorBarImpression -> {
                    val stories = storyGroup?.stories
                    // A missing group passes null to the tracker rather than an empty list.
                    analytics.trackHomepageLoaded(stories)
                }

                // Story group opened
                event == PeltedorEvent.StoryGroupOpened -> {
                    val storyGroupId = storyGroup?.uniqueId.orEmpty()
                    val storyGroupName = storyGroup?.title.orEmpty()
                    // Kotlin's toString on a nullable value turns a missing group into the text
                    // "null" rather than an empty string; index 2 gives "2".
                    val storyGroupPosition =
                        storyGroup?.index.toString()
                    analytics.trackStoryOrder(
                        PeltedorEventData(
                            groupId = storyGroupId,
                            groupName = storyGroupName,
                            orderNumber = storyGroupPosition, action = "start"
                        )
                    )
                }

                eventClassifier.isCompletionEvent(event) -> {
                    val firstComponent =
                        eventClassifier.getFirstComponentType(story?.storyComponentList)
                    // Only StoryCompleted counts as completed. Any other completion event is
                    // reported with action "skipped" and interaction "CTA_button"; StoryCompleted
                    // gets "complete" and "none".
                    val completed = event == PeltedorEvent.StoryCompleted
                    val storyGroupId = storyGroup?.uniqueId.orEmpty()
                    val storyGroupName = storyGroup?.title.orEmpty()
                    val storyId = story?.uniqueId.orEmpty()
                    val storyType =
                        eventClassifier.getFirstComponentType(story?.storyComponentList)?.name
                            .orEmpty()
                    val storyEvent = if (completed) "none" else "CTA_button"
                    // Progress is computed from the story and its first component's type, then
                    // sent as text.
                    val storyStep = eventClassifier.getProgressPercent(story, firstComponent).toString()
                    val action = if (completed) "complete" else "skipped"
                    analytics.trackStoryWatched(
                        PeltedorEventData(
                            groupId = storyGroupId,
                            groupName = storyGroupName,
                            action = action,
                            storyId = storyId,
                            contentType = storyType,
                            interactionType = storyEvent,
                            watchedPercent = storyStep,
                        )
                    )
                }

                // Reached only for events that are not completion events. Here the action name
                // comes from the classifier rather than a fixed string.
                eventClassifier.isTrackedEvent(event) -> {
                    val firstComponent =
                        eventClassifier.getFirstComponentType(story?.storyComponentList)
                    val storyGroupId = storyGroup?.uniqueId.orEmpty()
                    val storyGroupName = storyGroup?.title.orEmpty()
                    val storyId = story?.uniqueId.orEmpty()
                    val storyType = firstComponent?.name.orEmpty()
                    val storyEvent =
                        eventClassifier.getComponentTag(story?.storyComponentList)
                    val storyStep = eventClassifier.getProgressPercent(story, firstComponent).toString()
                    val action = eventClassifier.getEventName(event)
                    // Only the first attached product is reported. A null or empty product list
                    // yields an empty product id and name.
                    val actionProduct = story?.actionProducts?.firstOrNull()
                    val storyProductId = actionProduct?.productId.orEmpty()
                    val storyProductName = actionProduct?.title.orEmpty()

                    // Unlike the click callback, this only records the action URL and does not
                    // route it.
                    val storyLinkUrl =
                        story?.actionUrl.orEmpty()

                    analytics.trackStoryAction(
                        PeltedorEventData(
                            groupId = storyGroupId,
                            groupName = storyGroupName,
                            action = action,
                            storyId = storyId,
                            contentType = storyType,
                            interactionType = storyEvent,
                            watchedPercent = storyStep,
                            productId = storyProductId,
                            productName = storyProductName,
                            url = storyLinkUrl
                        )
                    )
                }
            }
        }

        /**
         * Required by PeltedorListener; these callbacks do nothing here.
         */
        override fun peltedorSizeChanged(peltedorView: PeltedorView, size: Pair<Int, Int>) {}

        override fun peltedorStoryShown(peltedorView: PeltedorView) {}

        override fun peltedorStoryShowFailed(peltedorView: PeltedorView, errorMessage: String) {}

        override fun peltedorStoryDismissed(peltedorView: PeltedorView) {}

        override fun peltedorUserInteracted(
            peltedorView: PeltedorView,
            storyGroup: StoryGroup,
            story: Story,
            storyComponent: StoryComponent
        ) {
        }
    }

}
