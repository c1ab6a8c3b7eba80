/*
 * Builds the Compose UI of a product's reviews sheet. ReviewsSheet asks the view model to load
 * reviews for the item number, collects its uiState and sort flows, and shows loading, error or
 * success content. The success content is one LazyColumn: product header, rating breakdown, an
 * optional summary, the sort selector, and the review rows that reviewItems appends. User actions
 * such as sorting, loading more, filtering by rating, retrying and opening a product go back up as
 * lambdas that call the view model with the item number. Purely visual state, such as expanded
 * flags, the chosen rating and the measured card size, stays local to each composable.
 */
package app.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import buttons.AppIconButton
import buttons.PrimaryButton
import designsystem.AppAnnotatedText
import designsystem.AppText
import designsystem.Dimens
import model.ProductReviews
import model.RatingCount
import model.Review
import model.ReviewResponse
import model.ReviewSort
import model.Reviewer
import model.Syndication
import org.koin.androidx.compose.koinViewModel
import state.ReviewsUiState
import theme.ButtonCornerRadius
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import theming.appColors
import theming.appTypography
import uk.co.welnevio.android.R
import viewmodel.ReviewsViewModel
import widgets.AppCard
import widgets.LoadingIndicator
import widgets.RatingStars
import widgets.RemoteImage

/**
 * Review summary block: heading, disclaimer with an inline icon and the
 * summary text, which can be expanded with a "read more" link.
 */
@Composable
public fun ReviewSummary(totalRate: String): Unit {
    // Held with remember, not rememberSaveable, so the expanded state survives recomposition but
    // resets when the block leaves composition. The clickable label below flips it.
    val showRate = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        AppText(
            text = stringResource(R.string.review_summary),
            style = LocalAppTypography.current.bodyEmphasis,
            modifier = Modifier.padding(bottom = 4.dp),
            color = LocalAppColors.current.contentPrimary,
        )
        // The disclaimer is resolved first so that it can be appended after the inline icon
        // placeholder in the annotated string.
        val disclaimer = stringResource(R.string.review_disclaimer)
        val text = buildAnnotatedString {
            // The id "sparklesIcon" must match the key in the inlineContent map below. If no entry
            // matches, Compose shows the alternate text "[icon] " in place of the icon.
            appendInlineContent("sparklesIcon", "[icon] ")
            append(disclaimer)
        }
        // The placeholder is a 16sp square centred on the text line, so the icon scales with the
        // user's font size.
        val inlineContent = mapOf(
            "sparklesIcon" to InlineTextContent(
                Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center),
            ) {
                // The null content description marks the star as decorative inside the disclaimer
                // text.
                Icon(imageVector = Icons.Filled.Star, contentDescription = null)
            },
        )
        AppAnnotatedText(
            text = text,
            style = LocalAppTypography.current.body,
            modifier = Modifier.padding(vertical = 4.dp).testTag("ReviewDisclaimer"),
            color = LocalAppColors.current.contentPrimary,
            inlineContent = inlineContent,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Collapsed, the text shows at most 2 lines with an ellipsis; expanded, Int.MAX_VALUE
        // lifts the limit.
        AppText(
            text = totalRate,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (showRate.value) Int.MAX_VALUE else 2,
        )
        // Unlike ReviewResponseCard, this toggle is always shown, even when the summary already
        // fits in two lines.
        val str = if (showRate.value) {
            stringResource(R.string.read_less_btn)
        } else {
            stringResource(R.string.read_more_btn)
        }
        // Clicking flips showRate, which recomposes both the line limit above and this label.
        AppText(
            text = str,
            style = LocalAppTypography.current.bodyEmphasis,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 8.dp)
                .clickable { showRate.value = !showRate.value },
            color = LocalAppColors.current.contentPrimary,
        )
    }
    // The divider sits outside the padded Column, so it spans the full width without the 16dp
    // inset.
    HorizontalDivider(color = LocalAppColors.current.divider)
}

/**
 * Reply to a review. The reply text is clamped to two lines; the toggle is
 * only shown while the text overflows or is expanded.
 */
@Composable
public fun ReviewResponseCard(response: ReviewResponse) {
    // expanded is the user's toggle. isOverflowing is learned from text layout and decides whether
    // the toggle appears at all.
    var expanded by remember { mutableStateOf(false) }
    var isOverflowing by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, appColors().divider, RoundedCornerShape(4.dp))
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.chat_m_default),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = appColors().contentPrimary,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // takeUnless yields null for an empty or whitespace-only responder, so those cases
            // fall back to the customer support string.
            val responder = response.responder.takeUnless { it.isBlank() }
                ?: stringResource(R.string.review_customer_support)
            // weight(1f) gives the title all width left over after the icon and the date, which
            // keeps the date at the end of the row.
            AppText(
                text = stringResource(R.string.review_response_from) + " " + responder + ":",
                style = appTypography().bodyEmphasis,
                modifier = Modifier.weight(1f),
                color = appColors().contentPrimary,
            )
            AppText(
                text = response.date,
                style = appTypography().caption,
                color = appColors().contentSecondary,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // onTextLayout updates isOverflowing only while collapsed. With no line limit,
        // hasVisualOverflow would report false and hide the "read less" label. The guard keeps the
        // value measured at 2 lines.
        AppText(
            text = response.text,
            style = appTypography().body,
            color = appColors().contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 2,
            onTextLayout = { result ->
                if (!expanded) {
                    isOverflowing = result.hasVisualOverflow
                }
            },
        )
        // On the first frame isOverflowing is still false. The toggle appears only after the first
        // layout reports overflow and the state write triggers a recomposition.
        if (isOverflowing || expanded) {
            val label = if (expanded) {
                stringResource(R.string.read_less_btn)
            } else {
                stringResource(R.string.read_more_btn)
            }
            AppText(
                text = label,
                style = appTypography().bodyEmphasis,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp)
                    .clickable { expanded = !expanded },
                color = appColors().contentPrimary,
            )
        }
    }
}

/**
 * Fills the available space and centres a loading indicator; ReviewsSheet shows it while uiState
 * is Loading.
 */
@Composable
public fun ReviewsLoading() {
    Box(
        modifier = Modifier.testTag("REVIEWS_LOADING").fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator()
    }
}

/**
 * Reviews bottom sheet for one product; loads the reviews for [itemNumber]
 * and shows the loading, success or error content.
 */
@Composable
public fun ReviewsSheet(
    modifier: Modifier,
    itemNumber: String,
    viewModel: ReviewsViewModel = koinViewModel(),
    onClose: () -> Unit,
) {
    // Keyed on itemNumber, so loading starts on first composition and again only when the item
    // number changes; a change cancels the previous effect.
    LaunchedEffect(itemNumber) {
        viewModel.loadReviews(itemNumber)
    }
    // collectAsState without an initial value requires StateFlows, so uiState and sort always hold
    // a current value.
    val uiState by viewModel.uiState.collectAsState()
    val sort by viewModel.sort.collectAsState()
    Column(
        modifier = modifier
            .background(LocalAppColors.current.sheetBackground)
            .testTag("SHEET_REVIEW_SELECTOR"),
    ) {
        ReviewsHeader(title = stringResource(R.string.reviews), onClose = onClose)
        // Copying the delegated state into a local val makes the branches smart-cast, so Success
        // can pass its typed state on.
        when (val state = uiState) {
            is ReviewsUiState.Loading -> ReviewsLoading()
            is ReviewsUiState.Success -> ReviewsSuccessContent(
                state = state,
                itemNumber = itemNumber,
                sort = sort,
                onSortChange = { viewModel.sortReviews(itemNumber, it) },
                onLoadMore = { viewModel.loadNextPage(itemNumber) },
                onRatingFilter = { viewModel.filterByRating(it) },
                onClearFilter = { viewModel.clearRatingFilter() },
                onProductClick = { viewModel.openProduct(it) },
            )
            is ReviewsUiState.Error -> ReviewsError(onRetry = { viewModel.loadReviews(itemNumber) })
        }
    }
}

/** Product image with the overall rating and its stars. */
@Composable
public fun ProductHeader(reviews: ProductReviews) {
    // The palette is read once and reused for the row background, texts and divider.
    val colors = LocalAppColors.current
    // IntrinsicSize.Min makes the row as tall as its tallest child. That lets the Column's
    // fillMaxHeight and SpaceBetween put the rating at the top and the stars at the bottom.
    Row(
        modifier = Modifier
            .background(colors.surface)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        val summary = reviews.summary
        // aspectRatio is width over height, so the 36dp-wide image is 36 / 0.75 = 48dp tall.
        RemoteImage(
            summary.imageUrl,
            stringResource(R.string.reviews),
            "reviews_product",
            Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .testTag("REVIEWS_PRODUCT_IMAGE")
                .width(36.dp)
                .aspectRatio(0.75f),
        )
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // A summary rating of 4.5 renders as "4.5 / 5 ", with a trailing space.
            AppText(
                text = "${summary.rating} / 5 ",
                style = LocalAppTypography.current.heading,
                modifier = Modifier.testTag("REVIEWS_PRODUCT_RATING").align(Alignment.Start),
                color = colors.contentPrimary,
                textAlign = TextAlign.Center,
            )
            // The review count follows the stars in parentheses, so 120 reviews shows as "(120)".
            RatingStars(
                modifier = Modifier.align(Alignment.Start).testTag("PRODUCT_RATING"),
                rating = summary.rating,
                trailingContent = {
                    AppText(
                        text = "(${summary.reviewCount})",
                        style = LocalAppTypography.current.caption,
                        color = LocalAppColors.current.contentSecondary,
                    )
                },
            )
        }
    }
    // The divider is emitted after the Row, outside its padding, so it runs edge to edge.
    HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = colors.divider)
}

/**
 * One review. A link to the reviewed product is shown when the review was
 * written for another item number than the one on display.
 */
@Composable
public fun ReviewItem(
    modifier: Modifier = Modifier,
    review: Review,
    itemNumber: String,
    onProductClick: (String) -> Unit,
) {
    // The caller's modifier comes first, then 16dp padding on every side, then full width.
    Column(
        modifier = modifier.padding(16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val response = review.response
            val reviewedItemNumber = review.itemNumber
            val productName = review.productName
            val syndication = review.syndication
            val reviewer = review.reviewer
            // SpaceBetween puts the stars at the start of the row and the date at the end.
            RatingStars(rating = review.rating)
            AppText(
                text = review.date,
                style = LocalAppTypography.current.body,
                modifier = Modifier.testTag("REVIEWS_ITEM_DATE"),
                color = LocalAppColors.current.contentPrimary,
            )
        }
        AppText(
            text = review.text,
            style = LocalAppTypography.current.body,
            modifier = Modifier.testTag("REVIEWS_ITEM_REVIEW"),
            color = LocalAppColors.current.contentPrimary,
        )
        // Name, location and badge come from ReviewerDetails; the Jalnelia flag takes priority
        // over the verified purchaser flag there.
        ReviewerDetails(reviewer = review.reviewer, isJalneliaVerified = review.isJalneliaVerified)
        // A note is added below the reviewer for incentivised reviews only.
        if (review.reviewer.isIncentivised) {
            AppText(
                text = stringResource(R.string.review_incentivised),
                style = LocalAppTypography.current.caption,
                color = LocalAppColors.current.contentSecondary,
            )
        }
        // Locals let the nullable syndication and product name smart-cast in the checks below.
        val syndication = review.syndication
        val productName = review.productName
        // The syndication badge takes priority. The product link appears only for a review that is
        // not shown as syndicated and that names a product with a different item number. For
        // example, a review of item "A" listed on item "B" gets a link to "A".
        if (review.isSyndicated && syndication != null) {
            SyndicationBadge(syndication = syndication)
        } else if (!productName.isNullOrEmpty() && review.itemNumber != itemNumber) {
            OriginalProductLink(
                productName = productName.orEmpty(),
                itemNumber = review.itemNumber,
                onProductClick = onProductClick,
            )
        }
        // The response card is added only when the review has a response.
        val response = review.response
        if (response != null) {
            ReviewResponseCard(response = response)
        }
    }
}

/**
 * Count of reviews per star rating, five stars first. Rows can be clicked to
 * filter by that rating while [onRatingClick] is set and the rating has reviews.
 */
@Composable
public fun RatingBreakdown(
    ratings: List<RatingCount>,
    modifier: Modifier = Modifier,
    title: String,
    filterTitle: String,
    barHeight: Dp = 10.dp,
    barColor: Color = LocalAppColors.current.ratingBar,
    trackColor: Color = LocalAppColors.current.ratingBarTrack,
    selectedRating: Int?,
    onRatingClick: ((Int) -> Unit)? = null,
    onClearFilter: () -> Unit = {},
) {
    // The map goes from star value to count. If the list has two entries for the same star value,
    // associateBy keeps the later one. Keying remember on ratings rebuilds the map only when the
    // list changes.
    val countsByStars = remember(ratings) { ratings.associateBy({ it.stars }, { it.count }) }
    // At least 1 so the bar fractions never divide by zero.
    val total = remember(ratings) { ratings.sumOf { it.count }.coerceAtLeast(1) }
    // A non-null selectedRating means a filter is active. That shows the clear-filter text and
    // changes how rows are dimmed and enabled.
    val isFiltered = selectedRating != null
    Column(
        modifier = modifier
            .background(LocalAppColors.current.surface)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row {
            AppText(
                text = title,
                style = LocalAppTypography.current.bodyEmphasis,
                modifier = Modifier.weight(1f).testTag("REVIEWS_SUMMARY"),
                color = LocalAppColors.current.contentPrimary,
            )
            // The clear-filter text animates in and out with the filter; clicking it calls
            // onClearFilter.
            androidx.compose.animation.AnimatedVisibility(visible = isFiltered) {
                AppText(
                    text = filterTitle,
                    modifier = Modifier.clickable(onClick = onClearFilter),
                )
            }
        }
        // Always five rows, from 5 down to 1. Star values missing from ratings show 0, and values
        // outside 1 to 5 are ignored.
        for (stars in 5 downTo 1) {
            val count = countsByStars[stars] ?: 0
            // For counts of 30 five-star, 10 four-star and 0 for the rest, total is 40, so the
            // five-star bar is 0.75 and the four-star bar is 0.25. An empty list gives total 1 and
            // every fraction 0.
            val fraction = count.toFloat() / total
            val isSelected = selectedRating == stars
            // With a filter active, every row except the selected one is dimmed. Without a filter,
            // only rows with no reviews are dimmed.
            val dimmed = if (isFiltered) !isSelected else count == 0
            // A row has a click handler only if a callback was given and the rating has at least
            // one review.
            val clickable = onRatingClick != null && count > 0
            // The selected row keeps its handler but is disabled while filtering, so it cannot be
            // chosen again. For example, with 4 selected, the 4-star row is disabled and the other
            // rows that have reviews stay enabled.
            val enabled = clickable && (!isFiltered || !isSelected)
            // The label is singular only for one star: "1 Star", "2 Stars" up to "5 Stars".
            val label = if (stars == 1) "1 Star" else "$stars Stars"
            // The handler is null when the row is not clickable, and it passes the row's own star
            // value to onRatingClick.
            val onClick: (() -> Unit)? = if (clickable) {
                { onRatingClick?.invoke(stars) }
            } else {
                null
            }
            RatingBarRow(label, count, fraction, barHeight, barColor, trackColor, dimmed, enabled, onClick)
        }
    }
}

/**
 * Centred fallback message with a retry button. ReviewsSheet wires onRetry to loadReviews for the
 * same item number.
 */
@Composable
public fun ReviewsError(onRetry: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = stringResource(R.string.reviews_fallback_message),
                style = LocalAppTypography.current.body,
                modifier = Modifier.testTag("REVIEWS_ERROR_MESSAGE"),
                color = LocalAppColors.current.contentPrimary,
                textAlign = TextAlign.Center,
            )
            // The button is always enabled, so each tap calls onRetry again.
            PrimaryButton(
                text = stringResource(R.string.retry_cta_text),
                onClick = { onRetry() },
                modifier = Modifier.testTag("REVIEWS_RETRY_BUTTON"),
                enabled = true,
            )
        }
    }
}

/**
 * Centred title with a close button at the end, followed by a full-width divider. The Box is
 * tagged with the title text itself.
 */
@Composable
public fun ReviewsHeader(title: String, onClose: () -> Unit) {
    // In a Box the title and button overlap. Centring the title across the full width keeps it
    // centred regardless of the button's size.
    Box(modifier = Modifier.fillMaxWidth().testTag(title)) {
        AppText(
            text = title,
            style = LocalAppTypography.current.heading,
            modifier = Modifier.testTag("REVIEWS_HEADER_TITLE").align(Alignment.Center),
            color = LocalAppColors.current.contentPrimary,
            textAlign = TextAlign.Center,
        )
        AppIconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.CenterEnd).testTag("CLOSE_SHEET_BTN"),
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
    HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = LocalAppColors.current.divider)
}

/**
 * The list shown once reviews have loaded. User actions go back through the given callbacks, and
 * the chosen rating filter is kept locally.
 */
@Composable
public fun ReviewsSuccessContent(
    state: ReviewsUiState.Success,
    itemNumber: String,
    sort: ReviewSort,
    onSortChange: (ReviewSort) -> Unit,
    onLoadMore: () -> Unit,
    onRatingFilter: (Int) -> Unit,
    onClearFilter: () -> Unit,
    onProductClick: (String) -> Unit,
) {
    // rememberSaveable keeps the chosen rating across configuration changes and resets it to null
    // when state.reviews.id changes.
    val selectedRating = rememberSaveable(state.reviews.id) { mutableStateOf<Int?>(null) }
    LazyColumn {
        item {
            ProductHeader(reviews = state.reviews)
        }
        item {
            // Each callback updates selectedRating before notifying the caller, so the breakdown
            // shows the new selection without waiting for new state.
            RatingBreakdown(
                ratings = state.reviews.summary.ratingCounts,
                title = stringResource(R.string.reviews_rating_breakdown),
                filterTitle = stringResource(R.string.reviews_clear_filter),
                selectedRating = selectedRating.value,
                onRatingClick = { stars ->
                    selectedRating.value = stars
                    onRatingFilter(stars)
                },
                onClearFilter = {
                    selectedRating.value = null
                    onClearFilter()
                },
            )
        }
        // The summary item is added only when a summary text exists; otherwise the sort selector
        // follows the breakdown directly.
        val aiSummary = state.reviews.summary.aiSummary
        if (aiSummary != null) {
            item {
                ReviewSummary(totalRate = aiSummary)
            }
        }
        item {
            ReviewSortSelector(sort = sort, onSortChange = onSortChange)
        }
        // reviewItems appends one item per loaded review, keyed by index, and triggers onLoadMore
        // near the end of the list.
        reviewItems(
            reviews = state.reviews.reviews,
            itemNumber = itemNumber,
            onProductClick = onProductClick,
            state = state,
            onLoadMore = onLoadMore,
        )
    }
}

/** Card that opens a menu with the available review sort orders. */
@Composable
public fun ReviewSortSelector(sort: ReviewSort, onSortChange: (ReviewSort) -> Unit) {
    // expanded drives both the menu and the chevron icon. cardSize holds the measured row size in
    // pixels, used for the menu width.
    var expanded by remember { mutableStateOf(false) }
    var cardSize by remember { mutableStateOf(Size.Zero) }
    val icon = if (expanded) R.drawable.chevron_up_m_default else R.drawable.chevron_down_m_default
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        val border = BorderStroke(1.dp, LocalAppColors.current.border)
        val radius = ButtonCornerRadius
        // Corner radius relative to the 44dp control height.
        val shape = if (radius == 0.dp) {
            RectangleShape
        } else {
            val ratio = radius / 44.dp
            if (ratio == 0.5f) {
                RoundedCornerShape(50)
            } else if (ratio == 1.0f) {
                CircleShape
            } else {
                RoundedCornerShape(radius)
            }
        }
        AppCard(
            modifier = Modifier.fillMaxWidth(),
            shape = shape,
            border = border,
            enabled = true,
            onClick = { expanded = !expanded },
        ) {
            // onGloballyPositioned comes before padding, so it measures the whole row including
            // the padding. It writes cardSize after each placement.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { cardSize = it.size.toSize() }
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(text = sort.label)
                Icon(painter = painterResource(icon), contentDescription = null)
            }
            // The menu width converts the measured pixel width to dp with the current density.
            // Before the first layout cardSize is Size.Zero, which gives 0dp.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.width(with(LocalDensity.current) { cardSize.width.toDp() }),
            ) {
                // Every ReviewSort entry is listed in declaration order, including the current
                // one. Picking an option closes the menu and then calls onSortChange, even when
                // the option is already active.
                ReviewSort.entries.forEach { option ->
                    DropdownMenuItem(
                        text = { AppText(text = option.label) },
                        onClick = {
                            expanded = false
                            onSortChange(option)
                        },
                    )
                }
            }
        }
    }
}

/** Marks a review that was taken over from another site. */
@Composable
public fun SyndicationBadge(syndication: Syndication) {
    // Bordered one-line row: an optional source logo, then "originally posted on" followed by the
    // source name.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Black, RoundedCornerShape(2.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo is drawn only when logoUrl is non-null. It is capped at 24dp tall and 60dp
        // wide.
        val logoUrl = syndication.logoUrl
        if (logoUrl != null) {
            RemoteImage(
                logoUrl,
                syndication.sourceName,
                "reviews_syndicate_image",
                Modifier.height(24.dp).widthIn(max = 60.dp).padding(end = 8.dp),
            )
        }
        // The label and source name are joined into one string and cut with an ellipsis after one
        // line.
        AppText(
            text = "${stringResource(R.string.review_originally_posted_on)} ${syndication.sourceName}",
            style = LocalAppTypography.current.caption,
            color = LocalAppColors.current.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** Reviewer name and location, with either the Jalnelia or the verified purchase badge. */
@Composable
public fun ReviewerDetails(reviewer: Reviewer, isJalneliaVerified: Boolean) {
    // Name and location sit in a column at the start; at most one badge sits at the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            // An empty or whitespace-only name falls back to the anonymous string.
            val name = reviewer.name.takeUnless { it.isBlank() }
                ?: stringResource(R.string.review_anonymous)
            AppText(
                text = name,
                style = LocalAppTypography.current.label,
                modifier = Modifier.testTag("REVIEWS_ITEM_USER"),
                color = LocalAppColors.current.contentPrimary,
            )
            // The location line is left out only when it is empty; a whitespace-only location
            // still renders.
            if (reviewer.location.isNotEmpty()) {
                AppText(
                    text = reviewer.location,
                    style = LocalAppTypography.current.caption,
                    modifier = Modifier.testTag("REVIEWS_ITEM_LOCATION"),
                    color = LocalAppColors.current.contentSecondary,
                )
            }
        }
        // The Jalnelia badge wins over the verified purchaser mark. Color.Unspecified keeps the
        // drawable's own colours instead of tinting it.
        if (isJalneliaVerified) {
            Icon(
                painter = painterResource(R.drawable.service_jalnelia_verified),
                contentDescription = "jalnelia verified",
                modifier = Modifier.testTag("REVIEWS_JALNELIA_VERIFIED"),
                tint = Color.Unspecified,
            )
        } else if (reviewer.isVerifiedPurchaser) {
            // The verified purchaser mark is a tick inside a 16dp circle outline, followed by a
            // caption.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .size(16.dp)
                        .border(1.dp, LocalAppColors.current.contentSecondary, CircleShape)
                        .testTag("REVIEWS_VERIFIED_PURCHASE_TICK"),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.check_s_default),
                        contentDescription = "verified purchase",
                        modifier = Modifier.size(16.dp),
                        tint = LocalAppColors.current.contentSecondary,
                    )
                }
                AppText(
                    text = stringResource(R.string.review_verified_purchaser),
                    style = LocalAppTypography.current.caption,
                    modifier = Modifier.testTag("REVIEWS_VERIFIED_PURCHASE_TEXT"),
                    color = LocalAppColors.current.contentSecondary,
                )
            }
        }
    }
}

/** Link to the product the review was originally written for. */
@Composable
public fun OriginalProductLink(productName: String, itemNumber: String, onProductClick: (String) -> Unit) {
    // The whole bordered row is clickable and passes the item number it was given, which
    // ReviewItem sets to the reviewed product's number. Both texts keep to one line, and the
    // product name is underlined to mark it as the link.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Black, RoundedCornerShape(2.dp))
            .clickable { onProductClick(itemNumber) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(R.string.review_originally_posted_on) + " ",
            style = LocalAppTypography.current.caption,
            color = LocalAppColors.current.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        AppText(
            text = productName,
            style = LocalAppTypography.current.caption,
            color = LocalAppColors.current.contentPrimary,
            textDecoration = TextDecoration.Underline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
