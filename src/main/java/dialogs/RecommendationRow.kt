/*
 * Shows a titled, horizontally scrolling ribbon of recommendations and can ask for more item
 * summaries in two ways. A scroll trigger watches the visible items in listState and fires once
 * the tenth item shows. An ItemVisibilityObserver, built with a FilterSelectionAction as its
 * onVisible handler, is attached through onGloballyPositioned. The ribbon's items come from
 * LazyRowContent, remembered against every input it reads.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.pdp.state.Recommendation
import app.pdp.state.RecommendationUiConfig
import app.markdown.MarkdownType
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.viewmodel.RecommendationViewModel
import app.visibility.ItemVisibilityObserver
import org.koin.androidx.compose.koinViewModel

@Composable
fun RecommendationRow(
    pageName: String,
    gaTag: String,
    title:String,
    recommendations: List<Recommendation>,
    config: RecommendationUiConfig,
    onItemClick: (recommendation: Recommendation, position: Int,gaTag:String) -> Unit,
    onLoadMoreSummaries: (List<String>) -> Unit,
    viewModel: RecommendationViewModel = koinViewModel(),
    markdownStyle: MarkdownType
) {

    val listState = rememberLazyListState()
    var hasVisibleOnce = remember { mutableStateOf(false) }


    var hasLoadedReviewsOnScroll = remember { mutableStateOf(false) }
    // The collector below is keyed only on listState and never restarts, so it reads the latest
    // list through this holder rather than the stale first value.
    val currentRecommendations = rememberUpdatedState(recommendations)
    LaunchedEffect(listState) {
        // Emits whenever the set of visible items changes; with nothing visible the index falls
        // back to 0, so the trigger stays idle.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { list ->
                val lastVisibleItemIndex = list.lastOrNull()?.index ?: 0
                // Index 9 is the tenth item. With 25 recommendations, scrolling until index 9
                // shows sets the flag and checks items 10 to 19.
                if (lastVisibleItemIndex >= 9 && !hasLoadedReviewsOnScroll.value) {
                    // With ten or fewer items there is no second page, and the flag stays false,
                    // so this check repeats on later scrolls.
                    if (currentRecommendations.value.size > 10) {
                        // The flag is set before filtering, so the trigger is not retried even
                        // when every item in the slice already has a title.
                        hasLoadedReviewsOnScroll.value = true
                        // Next page of ten items that still lack a summary
                        val itemsToLoadSummariesFor = currentRecommendations.value.drop(10).take(10).filter { !it.hasTitle() }
                        val itemIds = itemsToLoadSummariesFor.map { it.itemNumber }
                        // Skips the callback when every item in that slice already has a title.
                        if (itemIds.isNotEmpty()) {
                            onLoadMoreSummaries(itemIds)
                        }
                    }
                }
            }
    }

    // Keyed on the callback and the list, so a new list rebuilds the handler. Through the
    // onVisible key, it also rebuilds the observer below.
    val onVisible = remember(onLoadMoreSummaries, recommendations) {
        FilterSelectionAction(recommendations, onLoadMoreSummaries, hasVisibleOnce)
    }
    // Given to the observer as its rendered state; nothing else in this function reads it.
    val render = remember { mutableStateOf(false) }
    val view = LocalView.current
    val observer = remember(view, onVisible) {
        ItemVisibilityObserver(view = view, onVisible = onVisible, rendered = render)
    }

    Column(
        modifier = Modifier
            .testTag("RECOMMENDATION_ROW")
            .background(LocalPalette.current.recommendationRowBackground(), RectangleShape)
            .padding(bottom = 16.dp)
            .onGloballyPositioned(observer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .testTag("RECOMMENDATION_ROW_TITLE"),
            style = LocalSpacing.current.titleStyle(),

            color = LocalPalette.current.titleTextColor()
        )

        // Keyed on every argument LazyRowContent receives, so the LazyRow keeps the same content
        // across recompositions unless one of them changes.
        val content = remember(recommendations, onItemClick, title, config, pageName, gaTag, viewModel, markdownStyle) {
            LazyRowContent(recommendations, onItemClick, title, config, pageName, gaTag, viewModel, markdownStyle)
        }
        LazyRow(
            modifier = Modifier
                .testTag("RECOMMENDATION_ITEM_RIBBON"),
            state = listState,
            contentPadding = PaddingValues(start = Spacing.ribbonStartPadding),
            horizontalArrangement = Arrangement.spacedBy(Spacing.ribbonItemSpacing),
            content = content
        )
    }
}
