/*
 * Renders the product-list filter sheet in Compose, from the header and category list down to each
 * group's options and the apply button. PlpFilterScreen collects the view model's filtersState and
 * hands it, under the view model's localeDataProvider, to PlpFilterScreenContent.
 * FilterSheetContent animates the sheet background and scrim from the current page and lays out
 * the body through SheetContent. The sheet's FiltersState.selectedState ties the parts together:
 * it decides which category row is highlighted, whether dividers are drawn, and whether
 * FilterSection slides its options in or out. Click lambdas are built once per captured callback
 * with remember, so recomposition reuses them until a key changes.
 */
package unnamed

import buttons.PrimaryButton
import designsystem.Spacing
import app.text.StyledText
import app.ui.components.FilterGroup
import app.ui.components.FilterThumbnail
import app.ui.components.SelectionIndicator
import app.ui.components.FiltersState
import app.ui.components.ValueState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.State
import app.plp2.PlpViewModel
import pricefilter.PriceRangeFilter
import pricefilter.PriceSlider
import app.ui.pricefilter.PriceFilterState
import pricing.PriceFilterConfig
import app.sort.SortOption
import sortui.SortCategoryItem
import app.theme.ThemeColors
import app.theme.ThemeShapes
import theme.ThemeTextStyle
import app.theme.ThemeUtils
import app.registry.SearchCategoryThumbnail
import uk.co.welnevio.android.R
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.collections.immutable.ImmutableList
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

// Plp filter sheet composables.

@Composable
fun FilterApplyButton(
    text: String,
    onClick: kotlin.Function0<kotlin.Unit>,
    modifier: androidx.compose.ui.Modifier,
    enabled: Boolean,
) {
    // wrapContentHeight comes before background, so the buttonContainer colour covers only the
    // wrapped height of the column and not any extra height the caller's modifier allows.
    val backgroundModifier = modifier.wrapContentHeight().background(
        (ThemeUtils.LocalThemeColors.current as ThemeColors).buttonContainer(),
        androidx.compose.ui.graphics.RectangleShape
    )
    Column(backgroundModifier) {
        // The inner chains start from Modifier.Companion, so the caller's modifier styles only the
        // outer column and never reaches the button.
        val fillModifier = androidx.compose.ui.Modifier.Companion
        Box(fillModifier.fillMaxWidth(1.0f).wrapContentHeight()) {
            // The button fills the width, is padded by Spacing.medium on every side and is at
            // least 44dp tall. The enabled flag passes through unchanged, and the test tag lets UI
            // tests find it.
            PrimaryButton(
                text, onClick,
                fillModifier.fillMaxWidth(1.0f).padding(Spacing.medium.dp).testTag("plp-filter-apply-button").heightIn(min = 44f.dp),
                enabled
            )
        }
    }
}

/**
 * Builds the category page top-down: the content slot and feature filters come first, then a
 * divider if any feature filters exist, then the optional sort entry, then one FilterCategoryItem
 * per filter group.
 */
@Composable
fun SortSheet(
    sheetState: FiltersState,
    isSortEnabled: Boolean,
    onSortCategoryClicked: kotlin.Function0<kotlin.Unit>,
    onFilterSelected: kotlin.Function1<*, *>,
    onFeatureFilterSelected: kotlin.Function1<*, *>,
    content: @Composable () -> Unit,
    sortOptions: List<SortOption>,
) {
    // The derived state is rebuilt whenever selectedState changes, and it is read only while the
    // sort entry is drawn.
    val sortActiveState = remember(sheetState.selectedState) { derivedStateOf<Boolean>(SortSheetSortActiveState(sheetState, 0)) }
    val listModifier = androidx.compose.ui.Modifier.fillMaxSize().testTag("plp-filter-category-list")
    Column(listModifier) {
        FilterCategoryList(sheetState, onFeatureFilterSelected, content)
        val noFeatureFilters = sheetState.featureFilters.isEmpty()
        val fillModifier = androidx.compose.ui.Modifier.Companion
        // The divider separates the feature filters from the groups, so it is drawn only when
        // featureFilters is non-empty.
        if (!noFeatureFilters) {
            HorizontalDivider(
                fillModifier.fillMaxWidth(1.0f), 1.dp,
                (ThemeUtils.LocalThemeColors.current as ThemeColors).divider()
            )
        }
        Column(fillModifier) {
            // The sort entry is drawn inside this loop, so with an empty filterGroups list no sort
            // entry appears even when isSortEnabled is true.
            sheetState.filterGroups.forEachIndexed { index, filterGroup ->
                val indexedGroupState = remember(filterGroup, index) {
                    // The pair's first element is read back at the cast below. If it is not a
                    // FilterGroup, the cast throws ClassCastException.
                    derivedStateOf<kotlin.Pair<*, *>>(IndexedGroupState(index, filterGroup))
                }
                // The sort entry is shown above the first filter group.
                if (index == 0 && isSortEnabled) {
                    val sortActive = sortActiveState.value
                    val selectedState = sheetState.selectedState
                    val sortTitle = stringResource(R.string.sort_by)
                    // anySelected is true when at least one option has isSelected. For example,
                    // with three options and none selected it is false.
                    val anySelected = sortOptions.any { it.isSelected }
                    // The click is rebuilt only for a new onSortCategoryClicked.
                    val sortClick = remember(onSortCategoryClicked) { SortCategoryClick(0, onSortCategoryClicked) }
                    SortCategoryItem(null, sortActive, selectedState, sortTitle, anySelected, sortClick)
                }
                val selectedState = sheetState.selectedState
                val indexedGroup = indexedGroupState.value.first as FilterGroup
                // The click is rebuilt for a new onFilterSelected or when the per-index state
                // object changes.
                val groupClick = remember(onFilterSelected, indexedGroupState) { FilterGroupClick(onFilterSelected, indexedGroupState) }
                // A null modifier is passed, and the group row's click goes to groupClick.
                FilterCategoryItem(null, selectedState, indexedGroup, groupClick)
            }
        }
    }
}

/**
 * Draws one 50dp-high feature-filter row: the name, an optional count and a selection indicator.
 * The whole row is clickable.
 */
@Composable
fun FeatureFilterOption(
    option: ValueState,
    showCount: Boolean,
    onClick: kotlin.Function0<kotlin.Unit>,
) {
    // Keyed on option, so a new option value gives a fresh derived state instead of one tracking
    // the old option.
    val selectionState = remember(option) { derivedStateOf<ValueState.SelectionState>(FeatureOptionSelectionState(option, 0)) }
    val fillModifier = androidx.compose.ui.Modifier.Companion
    val fullWidth = fillModifier.fillMaxWidth(1.0f)
    // The click is rebuilt for a new onClick or option, since it captures both.
    val click = remember(onClick, option) { FeatureOptionClick(0, option, onClick) }
    Box(fullWidth.clickable(onClick = click)) {
        val rowSize = fillModifier.fillMaxWidth(1.0f).height(50f.dp)
        val centerStart = androidx.compose.ui.Alignment.CenterStart
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        Row(rowSize.align(centerStart), verticalAlignment = centerVertically) {
            Row(fillModifier.weight(1.0f, true), verticalAlignment = centerVertically) {
                val params = option.params
                val name = params["name"]
                // A missing "name" parameter is passed to ob.f_2.n as an empty string.
                val title = ob.f_2.n(name ?: "")
                // The value is lowercased for the tag. A missing "value" key becomes the text
                // "null" through the string template, giving "plpFilterOption-feat-null".
                val valueTag = params["value"]?.lowercase()
                val taggedModifier = fillModifier.testTag("plpFilterOption-feat-$valueTag")
                val startPadding = Spacing.large
                val tinyPadding = Spacing.tiny
                val textModifier = taggedModifier.padding(start = startPadding.dp, end = tinyPadding.dp)
                val typography = ThemeUtils.LocalThemeShapes
                val textStyle = (typography.current as ThemeShapes).body()
                val colors = ThemeUtils.LocalThemeColors.current as ThemeColors
                // The name colour reads option.selectionState directly: Unavailable gets the
                // disabled text colour and every other state gets the primary one.
                val textColor = if (option.selectionState is ValueState.SelectionState.Unavailable) {
                    colors.textDisabled()
                } else {
                    colors.textPrimary()
                }
                StyledText(title, textStyle, textModifier, textColor, textAlign = TextAlign.Left)
                // The count is shown only when showCount is true and the derived state is not
                // Unavailable. A count parameter of 12 is drawn as "(12)".
                if (showCount && selectionState.value !is ValueState.SelectionState.Unavailable) {
                    val countText = "(${params["count"]})"
                    val wrapModifier = fillModifier.wrapContentWidth()
                    val countValueTag = params["value"]?.lowercase()
                    // The tag carries both value and count. For example, value "Wool" with count
                    // 12 gives "plpFilterOption-feat-wool-count-12".
                    val countModifier = wrapModifier.testTag("plpFilterOption-feat-$countValueTag-count-${params["count"]}").padding(vertical = Spacing.small.dp
                    )
                    StyledText(
                        countText, (typography.current as ThemeShapes).bodySmall(), countModifier, colors.textSecondary(),
                        textAlign = TextAlign.Start
                    )
                }
            }
            // The indicator is drawn only for Selected or Pending. Otherwise the weighted inner
            // row takes the whole width.
            if (selectionState.value is ValueState.SelectionState.Selected ||
                selectionState.value is ValueState.SelectionState.Pending
            ) {
                SelectionIndicator(
                    fillModifier.size(40f.dp).padding(top = Spacing.tiny.dp, end = Spacing.small.dp, bottom = Spacing.tiny.dp),
                    selectionState.value
                )
            }
        }
    }
}

/**
 * Lays out the content slot and the feature filters inside a ConstraintLayout, from two derived
 * states passed to CategoryListContent.
 */
@Composable
fun FilterCategoryList(
    sheetState: FiltersState,
    onFeatureFilterSelected: kotlin.Function1<*, *>,
    content: @Composable () -> Unit,
) {
    // The page state is rebuilt when selectedState changes. The feature state below is rebuilt
    // only when sheetState itself is a new object.
    val pageState = remember(sheetState.selectedState) { derivedStateOf(CategoryListPageState(sheetState, 0)) }
    val featureState = remember(sheetState) { derivedStateOf(CategoryListFeatureState(sheetState, 0)) }
    val layoutModifier = androidx.compose.ui.Modifier.Companion.wrapContentHeight()
    // CategoryListContent is the ConstraintLayout's body; it lays out the content slot and the
    // feature filters.
    ConstraintLayout(layoutModifier) {
        CategoryListContent(content, featureState, onFeatureFilterSelected, pageState)
    }
}

/**
 * Entry point for the sheet. It turns the view model's filtersState into Compose State and
 * provides the locale data to everything below it.
 */
@Composable
fun PlpFilterScreen(
    viewModel: PlpViewModel,
    sortOptionsForView: ImmutableList<SortOption>,
    onHide: kotlin.Function0<kotlin.Unit>,
) {
    // Each new filtersState value triggers recomposition. The State object itself, not its value,
    // is handed on, so the value is read only where the content reads it.
    val filtersState = viewModel.filtersState.collectAsState()
    // Every composable beneath this call, including the whole sheet body, sees the view model's
    // localeDataProvider value.
    CompositionLocalProvider(viewModel.localeDataProvider) {
        PlpFilterScreenContent(viewModel, sortOptionsForView, onHide, filtersState)
    }
}

/**
 * Draws the sheet header in one Box: cancel aligned to the start, the title centred and clear
 * aligned to the end, over the headerBackground colour.
 */
@Composable
fun FilterHeader(
    modifier: androidx.compose.ui.Modifier,
    onCancel: kotlin.Function0<kotlin.Unit>,
    onClear: kotlin.Function0<kotlin.Unit>,
) {
    Column(modifier) {
        val fillModifier = androidx.compose.ui.Modifier.Companion
        val headerSize = fillModifier.wrapContentHeight().fillMaxWidth(1.0f)
        val colors = ThemeUtils.LocalThemeColors
        val headerBackground = headerSize.background((colors.current as ThemeColors).headerBackground(), androidx.compose.ui.graphics.RectangleShape)
        Box(headerBackground) {
            // The same 16dp padding is used for cancel, title and clear.
            val padding = 16f
            val cancelPadding = fillModifier.padding(padding.dp)
            // The cancel click is rebuilt only for a new onCancel.
            val cancelClick = remember(onCancel) { CancelClick(onCancel, 0) }
            // padding comes before clickable, so the 16dp margin sits outside the tappable area
            // and only the text itself takes clicks.
            val cancelTagged = cancelPadding.clickable(onClick = cancelClick).testTag("plp-filter-cancel-button")
            val centerStart = androidx.compose.ui.Alignment.CenterStart
            val cancelModifier = cancelTagged.align(centerStart)
            val cancelText = stringResource(R.string.plp_filter_cancel)
            val typography = ThemeUtils.LocalThemeShapes
            StyledText(
                cancelText, (typography.current as ThemeShapes).bodyBold(), cancelModifier,
                (colors.current as ThemeColors).textAction(), textAlign = TextAlign.Left
            )
            val titleModifier = fillModifier.padding(padding.dp).testTag("plp-filter-header-title").align(androidx.compose.ui.Alignment.Center)
            // The title wraps to at most two lines and ends with an ellipsis beyond that.
            StyledText(
                stringResource(R.string.plp_filter), (typography.current as ThemeShapes).title(), titleModifier,
                (colors.current as ThemeColors).textPrimary(), textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis, maxLines = 2
            )
            val clearPadding = fillModifier.padding(padding.dp)
            // The clear click is rebuilt only for a new onClear.
            val clearClick = remember(onClear) { ClearClick(onClear, 0) }
            // As with cancel, the padding lies outside the clickable area, and the test tag is
            // applied before the end alignment.
            val clearModifier = clearPadding.clickable(onClick = clearClick).testTag("plp-filter-clear-button")
                .align(androidx.compose.ui.Alignment.CenterEnd)
            StyledText(
                stringResource(R.string.plp_filter_clear), (typography.current as ThemeShapes).bodyBold(),
                clearModifier, (colors.current as ThemeColors).textAction(), textAlign = TextAlign.Right
            )
        }
    }
}

/**
 * Draws one option row of a filter group: an optional thumbnail, a two-style label with the name
 * and count, and a selection indicator that is always present.
 */
@Composable
fun FilterOptionItem(
    filterId: String,
    item: ValueState,
    onSelected: kotlin.Function0<kotlin.Unit>,
    showThumbnail: Boolean,
    imageFilterThumbnailConfigData: List<SearchCategoryThumbnail>,
) {
    val params = item.params
    // Like the state in FeatureFilterOption, this state is rebuilt when item changes, so it
    // tracks the current item.
    val selectionState = remember(item) { derivedStateOf<ValueState.SelectionState>(OptionSelectionState(item, 0)) }
    val shapes = ThemeUtils.LocalThemeShapes.current as ThemeShapes
    val nameSelection = selectionState.value
    // Selected is matched by type and Pending by equality. Either one gives bodyBold here and
    // bodySmallBold for the count below, and any other state gives the regular styles.
    val nameStyle: ThemeTextStyle =
        if (nameSelection !is ValueState.SelectionState.Selected && nameSelection != ValueState.SelectionState.Pending) {
            shapes.body()
        } else {
            shapes.bodyBold()
        }
    val countSelection = selectionState.value
    val countStyle: ThemeTextStyle =
        if (countSelection !is ValueState.SelectionState.Selected && countSelection != ValueState.SelectionState.Pending) {
            shapes.bodySmall()
        } else {
            shapes.bodySmallBold()
        }
    val colors = ThemeUtils.LocalThemeColors.current as ThemeColors
    // The label joins the name in primary colour with " (count)" in secondary colour. For example,
    // name "Blue" with count 12 reads "Blue (12)".
    val label = buildAnnotatedString {
        withStyle(nameStyle.style().toSpanStyle().copy(color = colors.textPrimary())) {
            val name = params["name"]
            // A missing name is passed to ob.f_2.m as an empty string.
            append(ob.f_2.m(name ?: ""))
        }
        withStyle(countStyle.style().toSpanStyle().copy(color = colors.textSecondary())) {
            append(" (${params["count"]})")
        }
    }
    val fillModifier = androidx.compose.ui.Modifier.Companion
    val rowSize = fillModifier.fillMaxWidth(1.0f).wrapContentHeight()
    // The click is rebuilt only for a new onSelected.
    val click = remember(onSelected) { OptionClick(0, onSelected) }
    // clickable comes before the vertical padding, so the padding lies inside the tappable area.
    val clickableModifier = rowSize.clickable(onClick = click)
    val valueTag = params["value"]?.lowercase()
    // The tag uses the lowercased value. For example, value "Blue" gives "plpFilterOption-blue".
    val taggedModifier = clickableModifier.testTag("plpFilterOption-$valueTag")
    val smallPadding = Spacing.small
    val paddedModifier = taggedModifier.padding(vertical = smallPadding.dp)
    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
    Row(paddedModifier, verticalAlignment = centerVertically) {
        // The thumbnail gets the filter id, the option and the thumbnail config list, and it is
        // drawn only when showThumbnail is true.
        if (showThumbnail) {
            FilterThumbnail(filterId, item, imageFilterThumbnailConfigData)
        }
        Text(label, fillModifier.weight(1.0f, true).padding(horizontal = Spacing.medium.dp))
        // The indicator keeps a fixed 40dp box aligned to the row bottom, so rows line up whatever
        // the selection state.
        SelectionIndicator(
            fillModifier.size(40f.dp).align(androidx.compose.ui.Alignment.Bottom).padding(end = smallPadding.dp),
            selectionState.value
        )
    }
}

/**
 * Draws one clickable category row. Its background, dividers and title weight depend on whether
 * this group is the one open on a Group page.
 */
@Composable
fun FilterCategoryItem(
    modifier: androidx.compose.ui.Modifier?,
    selectedState: FiltersState.SelectedState,
    filterGroup: FilterGroup,
    onClick: kotlin.Function0<kotlin.Unit>,
) {
    val isGroupPage = selectedState is FiltersState.SelectedState.Group
    // selectedGroupId stays null unless the page is a Group page with a non-null group. In that
    // case it takes the group's b field, cast to String?.
    var selectedGroupId: String? = null
    val groupPage = if (isGroupPage) selectedState as FiltersState.SelectedState.Group else null
    if (groupPage != null) {
        val selection = groupPage.group
        if (selection != null) {
            selectedGroupId = selection.b as String?
        }
    }
    // When no group is open, selectedGroupId is null, so any group with a non-null id is
    // unselected.
    val isSelected = selectedGroupId == filterGroup.info().id
    val rectangle = androidx.compose.ui.graphics.RectangleShape
    val fillModifier = androidx.compose.ui.Modifier.Companion
    val colors = ThemeUtils.LocalThemeColors.current as ThemeColors
    // Selected items use selectedBackground. Others are transparent, with the same shape
    // argument.
    val backgroundModifier = if (isSelected) {
        fillModifier.background(colors.selectedBackground(), rectangle)
    } else {
        fillModifier.background(Color.Transparent, rectangle)
    }
    val fullWidth = backgroundModifier.fillMaxWidth(1.0f)
    // The click is rebuilt only for a new onClick.
    val click = remember(onClick) { CategoryItemClick(onClick, 0) }
    Column(fullWidth.clickable(onClick = click)) {
        val bottomStart = androidx.compose.ui.Alignment.BottomStart
        val topStart = androidx.compose.ui.Alignment.TopStart
        // A selected Collapsed group draws just the title. A selected Expanded group draws the
        // title between two 1dp dividers, top and bottom.
        if (isSelected) {
            val status = filterGroup.status()
            if (status is FiltersState.GroupStatus.Collapsed) {
                FilterCategoryTitle(filterGroup, true)
            } else {
                // A selected group whose status is neither Collapsed nor Expanded throws.
                if (status !is FiltersState.GroupStatus.Expanded) {
                    throw kotlin.NoWhenBranchMatchedException()
                }
                Box(fillModifier.wrapContentSize()) {
                    val topDivider = fillModifier.fillMaxWidth(1.0f).align(topStart)
                    val dividerColor = colors.divider()
                    val thickness = 1.dp
                    HorizontalDivider(topDivider, thickness, dividerColor)
                    FilterCategoryTitle(filterGroup, true)
                    HorizontalDivider(fillModifier.fillMaxWidth(1.0f).align(bottomStart), thickness, colors.divider())
                }
            }
        } else {
            Box(fillModifier.wrapContentSize()) {
                FilterCategoryTitle(filterGroup, false)
                // Unselected rows get a 0.5dp divider, inset by Spacing.large, only while no Group
                // page is open, so an open page shows no row dividers except around an expanded
                // group.
                if (!isGroupPage) {
                    HorizontalDivider(
                        fillModifier.fillMaxWidth(1.0f).padding(horizontal = Spacing.large.dp).align(bottomStart), 0.5f.dp,
                        colors.divider()
                    )
                }
            }
        }
    }
}

/**
 * Draws a group's title row. A 50dp-high box of width Spacing.large holds the arrow, drawn by
 * CategoryArrowContent from the expanded flag and the derived status.
 */
@Composable
fun FilterCategoryTitle(
    filterGroup: FilterGroup,
    expanded: Boolean,
) {
    val fillModifier = androidx.compose.ui.Modifier.Companion
    val rowSize = fillModifier.fillMaxHeight(1.0f)
    Row(rowSize) {
        // Keyed on filterGroup, so the status is tracked for the current group object.
        val statusState = remember(filterGroup) { derivedStateOf<FiltersState.GroupStatus>(CategoryStatusState(filterGroup, 0)) }
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        BoxWithConstraints(fillModifier.height(50f.dp).width(Spacing.large.dp).align(centerVertically)) {
            CategoryArrowContent(expanded, statusState)
        }
        val title = ob.f_2.n(filterGroup.info().name)
        val statusTag: String
        // The test tag's status part is the lowercased status text for Unavailable and the literal
        // "Enabled" for every other status. For example, id "colour" gives
        // "plpfilter-<type>-colour-Enabled".
        if (filterGroup.status() is FiltersState.GroupStatus.Unavailable) {
            statusTag = filterGroup.status().toString().lowercase()
        } else {
            statusTag = "Enabled"
        }
        val typeTag = filterGroup.info().type.toString().lowercase()
        // The tag is built from filterGroup.status() directly, while the colour and weight below
        // read the derived statusState.
        val titleModifier = fillModifier.testTag("plpfilter-$typeTag-${filterGroup.info().id}-$statusTag").align(centerVertically)
        val textStyle = (ThemeUtils.LocalThemeShapes.current as ThemeShapes).body()
        val colors = ThemeUtils.LocalThemeColors.current as ThemeColors
        // Unavailable and Inactive groups use the disabled text colour, and every other status
        // uses the primary colour.
        val textColor = if (statusState.value !is FiltersState.GroupStatus.Unavailable &&
            statusState.value !is FiltersState.GroupStatus.Inactive
        ) {
            colors.textPrimary()
        } else {
            colors.textDisabled()
        }
        // Highlighted and Expanded groups are bold; all others are normal weight.
        StyledText(
            title, textStyle, titleModifier, textColor,
            fontWeight = if (statusState.value !is FiltersState.GroupStatus.Highlighted &&
                statusState.value !is FiltersState.GroupStatus.Expanded
            ) FontWeight.Normal else FontWeight.Bold,
            textAlign = TextAlign.Left
        )
    }
}

/**
 * Hosts the whole sheet. It derives the current page and an overlay flag, animates the background
 * and the scrim from them, and hands all callbacks and states to SheetContent inside a
 * ConstraintLayout.
 */
@Composable
fun FilterSheetContent(
    sheetState: FiltersState,
    sortOptions: ImmutableList<SortOption>,
    onCancel: kotlin.Function0<kotlin.Unit>,
    onSortCategoryClicked: kotlin.Function0<kotlin.Unit>,
    onFilterSelected: kotlin.Function1<*, *>,
    onOptionSelected: kotlin.Function2<*, *, *>,
    onSortOptionSelected: kotlin.Function1<*, *>,
    onFeatureFilterSelected: kotlin.Function1<*, *>,
    onApply: kotlin.Function0<kotlin.Unit>,
    onClear: kotlin.Function0<kotlin.Unit>,
    onDismiss: kotlin.Function0<kotlin.Unit>,
    onRangeChanged: kotlin.Function2<*, *, *>,
    isSortEnabled: Boolean,
    priceConfig: PriceFilterConfig,
    thumbnails: List<SearchCategoryThumbnail>,
) {
    val pageState = remember(sheetState) { derivedStateOf<FiltersState.SelectedState>(SheetPageState(sheetState, 0)) }
    // The overlay state is keyed on pageState.value, so it is rebuilt on every page change.
    val overlayState = remember(pageState.value) { derivedStateOf<Boolean>(SheetOverlayState(pageState, 0)) }
    val colors = ThemeUtils.LocalThemeColors.current as ThemeColors
    // Not on a Group page with no overlay gives selectedBackground; a Group page or an active
    // overlay gives pageBackground. This check reads sheetState.selectedState, while the scrim
    // below reads pageState.value.
    val backgroundColor = if (sheetState.selectedState !is FiltersState.SelectedState.Group && !readBoolean(overlayState)) {
        colors.selectedBackground()
    } else {
        colors.pageBackground()
    }
    // The background fades over 500ms and the scrim below over 1000ms, so the scrim settles after
    // the background.
    val animatedBackground = animateColorAsState(backgroundColor, tween(500))
    val scrimColor = if (pageState.value !is FiltersState.SelectedState.Group && !readBoolean(overlayState)) {
        Color.Transparent
    } else {
        colors.scrim()
    }
    val animatedScrim = animateColorAsState(scrimColor, tween(1000))
    // The sheet takes 90% of the available height.
    val sheetModifier = androidx.compose.ui.Modifier.Companion.testTag("plp-filter-sheet").fillMaxHeight(0.9f).background(animatedBackground.value,
        androidx.compose.ui.graphics.RectangleShape
    )
    // The navigation-bar inset padding comes after background, so the background also covers the
    // inset area while the content stays above the navigation bar.
    val insetModifier = sheetModifier.windowInsetsPadding(WindowInsets.navigationBars)
    // SheetContent is the ConstraintLayout's body: header, category list or group options, apply
    // button and scrim.
    ConstraintLayout(insetModifier) {
        SheetContent(
            onCancel, onClear, pageState, overlayState, sheetState, onApply, onDismiss, animatedScrim, isSortEnabled,
            onSortCategoryClicked, onFilterSelected, onFeatureFilterSelected, sortOptions, onOptionSelected,
            onSortOptionSelected, onRangeChanged, priceConfig, thumbnails
        )
    }
}

/**
 * Reads the state's value. When called during composition, the read is tracked, so a change to the
 * state recomposes the caller.
 */
fun readBoolean(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * Shows a group's options in a tagged LazyColumn whose item builder comes from OptionsListContent.
 */
@Composable
fun FilterOptionsList(
    filterId: String,
    options: List<ValueState>,
    onOptionSelected: kotlin.Function2<in Int, in FilterGroup, kotlin.Unit>,
    filterGroup: FilterGroup,
    showThumbnails: Boolean,
    thumbnails: List<SearchCategoryThumbnail>,
) {
    val listModifier = androidx.compose.ui.Modifier.Companion.testTag("plp-filter-options-list")
    // The list content is rebuilt when any of the six values changes.
    val listContent = remember(filterId, options, onOptionSelected, filterGroup, showThumbnails, thumbnails) {
        OptionsListContent(options, filterId, onOptionSelected, filterGroup, showThumbnails, thumbnails)
    }
    // The remembered builder is reused across recompositions while all six keys stay equal.
    LazyColumn(listModifier, content = listContent)
}

/**
 * Shows the selected group's options inside FilterSection, which slides them in and out. The
 * options come from a derived state keyed on filterGroup.
 */
@Composable
fun FilterGroupOptions(
    filterGroup: FilterGroup,
    selectedState: FiltersState.SelectedState,
    showSortOptions: Boolean,
    sortOptions: ImmutableList<SortOption>,
    onOptionSelected: kotlin.Function2<in Int, in FilterGroup, kotlin.Unit>,
    onSortOptionSelected: kotlin.Function1<in SortOption, kotlin.Unit>,
    onRangeChanged: kotlin.Function2<in FilterGroup, in ClosedFloatingPointRange<Float>, kotlin.Unit>,
    useSliderFilter: Boolean,
    priceConfig: PriceFilterConfig,
    thumbnails: List<SearchCategoryThumbnail>,
) {
    val optionsState = remember(filterGroup) { derivedStateOf(GroupOptionsState(filterGroup, 0)) }
    // The selected state and the sort flag go to FilterSection for visibility only, while
    // GroupOptionsContent gets everything needed to draw sort options, range or list options.
    FilterSection(selectedState, showSortOptions) {
        GroupOptionsContent(
            showSortOptions, sortOptions, onSortOptionSelected, filterGroup, onOptionSelected, thumbnails,
            onRangeChanged, useSliderFilter, priceConfig, optionsState
        )
    }
}

@Composable
fun FilterSection(
    selectedState: FiltersState.SelectedState,
    showSortOptions: Boolean,
    content: @Composable () -> Unit,
) {
    // Remembered without keys, so this expression sets only the first value. For example,
    // showSortOptions false on a Group page starts visible, and on any other page starts hidden.
    // Later changes come only through the effect below, which gets this same state object.
    val hiddenState = remember { mutableStateOf(!showSortOptions && selectedState !is FiltersState.SelectedState.Group) }
    // The effect restarts when showSortOptions or selectedState changes.
    LaunchedEffect(showSortOptions, selectedState, block = FilterSectionVisibilityEffect(showSortOptions, selectedState, hiddenState, null))
    val visible = !hiddenState.value
    val enterOffset = remember { SlideInOffset(0) }
    val exitOffset = remember { SlideOutOffset(0) }
    // Showing and hiding both slide horizontally over 200ms, with offsets from SlideInOffset and
    // SlideOutOffset that are remembered once.
    AnimatedVisibility(
        visible, enter = slideInHorizontally(tween(200), enterOffset), exit = slideOutHorizontally(tween(200), exitOffset)
    ) {
        FilterSectionContent(content)
    }
}

/**
 * Parses a range group's string values into floats and shows either a price slider or a price
 * input filter for them.
 */
@Composable
fun RangeFilter(
    filterGroup: FilterGroup,
    values: Map<String, String>,
    onRangeChanged: kotlin.Function2<in FilterGroup, in ClosedFloatingPointRange<Float>, kotlin.Unit>,
    useSliderFilter: Boolean,
    priceConfig: PriceFilterConfig,
) {
    // A missing key, or a value that is not a number, gives 0.0f. With none of the four keys
    // present, min, max, selectedMin and selectedMax are all 0.0f.
    val min = remember(values) { values["min"]?.toFloatOrNull() ?: 0.0f }
    val max = remember(values) { values["max"]?.toFloatOrNull() ?: 0.0f }
    val selectedMin = remember(values) { values["selectedMin"]?.toFloatOrNull() ?: 0.0f }
    val selectedMax = remember(values) { values["selectedMax"]?.toFloatOrNull() ?: 0.0f }
    // Without a "currencyCode" key, the currency falls back to "GBP".
    val currencyCode = remember(values) { values["currencyCode"] ?: "GBP" }
    // Reset whenever the parsed selected bounds change. For example, min "10", max "200",
    // selectedMin "20" and selectedMax "150" give a full range of 10..200 and a selection of
    // 20..150.
    val selectedRangeState = remember(selectedMin, selectedMax) { mutableStateOf(selectedMin..selectedMax) }
    val range = remember(min, max) { mutableStateOf(min..max) }.value
    val selectedRange = selectedRangeState.value
    // Rebuilt when the full range, the selection or the currency changes. It is built from
    // min..max and the current selection state value.
    val priceState = remember(range, selectedRange, currencyCode) {
        PriceFilterState(min..max, selectedRangeState.value, currencyCode)
    }
    val fillModifier = androidx.compose.ui.Modifier.Companion
    val topPadding = Spacing.large
    val sidePadding = Spacing.medium
    val paddedModifier = fillModifier.padding(start = sidePadding.dp, top = topPadding.dp, end = sidePadding.dp)
    val fullRange = priceState.range
    val chosenRange: ClosedFloatingPointRange<Float> = priceState.selectedRange
    // useSliderFilter picks PriceSlider; otherwise PriceRangeFilter is shown. Both get the
    // same padding and callback keying: the callback captures onRangeChanged and filterGroup,
    // so it is rebuilt when either changes.
    if (useSliderFilter) {
        // The slider callback gets filterGroup and passes it on with onRangeChanged, just as the
        // input callback below does.
        val rangeCallback = remember(onRangeChanged, filterGroup) { PriceSliderChange(onRangeChanged, filterGroup) }
        PriceSlider(paddedModifier, fullRange, chosenRange, rangeCallback, priceConfig)
    } else {
        val rangeCallback = remember(onRangeChanged, filterGroup) { PriceInputChange(onRangeChanged, filterGroup) }
        PriceRangeFilter(paddedModifier, fullRange, chosenRange, rangeCallback, priceConfig)
    }
}
