/*
 * Builds the quick-add product sheet and its size-guide overlay for a single item.
 * QuickBuyJalviVoRoot gets a view model keyed by the item number, collects its flows into state,
 * and bundles every user action into one QuickBuyClickListener. It passes that state and listener
 * down to jalviVoContent and jalviVoSheet, which only draw. Success of the add-to-bag state hides
 * the sheet, and each non-null error message shows an error snackbar. The remaining composables
 * draw the header, the colour and fit lists and the titled size-guide header.
 */
package app.quickadd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.clickable
import app.help2.HelpScreen
import app.pdp.quickadd.QuickAddToBagState
import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import app.pdp.state2.SizeGuideState
import app.pdp.tagline.TaglineSizeRoot
import app.sizeguide2.SizeGuideTable
import app.snackbar.SnackbarType
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.ui.buttons.ClickableCard
import app.ui.consent.LabeledBlock
import app.chip.LoadingIndicator
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import uk.co.welnevio.android.R

/**
 * Puts the title in the centre of the box and the close card at the end. In the sheet, onHideSheet
 * is the listener's sheetContainerClick, so closing also reports the hidden sheet to the view
 * model.
 */
@Composable
fun quickAddHeader(
    onHideSheet: () -> Unit
) = Box(
    modifier = Modifier
        .testTag("quick_add_header_view")
        .fillMaxWidth()
        .background(LocalPalette.current.secondaryBackground())
        .padding(horizontal = 16.dp, vertical = 8.dp),
    contentAlignment = Alignment.TopStart,
) {
    StyledText(
        text = stringResource(R.string.quick_add),
        style = LocalSpacing.current.title(),
        modifier = Modifier
            .testTag("quick_add_title")
            .align(alignment = Alignment.Center),
        color = LocalPalette.current.primaryText(),
    )
    ClickableCard(
        onClick = onHideSheet,
        modifier = Modifier
            .testTag("quick_buy_close_sheet_btn")
            .align(alignment = Alignment.CenterEnd),
        content = QuickAddSheetComposables.quickAddCloseButtonContent,
    )
}

@Composable
fun colorSelector(
    modifier: Modifier,
    colorSelector: PdpState.ColorSelector,
    onSelectionChanged: (Int) -> Unit,
) {
    // The flag on the selector picks the row background: white when set, the secondary background
    // otherwise.
    val colorChipRowBackgroundColor: Color = if (colorSelector.showSelectorWhiteBackground) {
        LocalPalette.current.white()
    } else {
        LocalPalette.current.secondaryBackground()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorChipRowBackgroundColor)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title reads colorList at selectedColourPos, so that position must lie inside the
        // list; an empty list or an out-of-range position throws while composing.
        LabeledBlock(
            blockLabel = stringResource(R.string.color_label),
            title = colorSelector.colorList[colorSelector.selectedColourPos].name,
            description = "quick_buy_color_label"
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each colour is a tappable text row that reports its own index, so tapping the third
        // entry calls onSelectionChanged(2). Only the label above names the current choice.
        colorSelector.colorList.forEachIndexed { index, colour ->
            StyledText(colour.name, LocalSpacing.current.body, Modifier.clickable { onSelectionChanged(index) }.padding(vertical = 4.dp))
        }
    }
}

@Composable
fun fitSelector(
    modifier: Modifier,
    fitSelector: PdpState.FitSelector,
    onFitSelectionChanged: (Int) -> Unit,
) {
    val fitChipRowBackgroundColor: Color = when (fitSelector.showSelectorWhiteBackground) {
        true -> LocalPalette.current.white()
        false -> LocalPalette.current.secondaryBackground()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = fitChipRowBackgroundColor)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StyledText(
            text = stringResource(R.string.fit_label),
            style = LocalSpacing.current.label(),
            color = LocalPalette.current.primaryText()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Every fit is listed, but the row only accepts taps when inStock is true, so an
        // out-of-stock fit is shown and never reported.
        fitSelector.fitList.forEachIndexed { index, fit ->
            StyledText(fit.name, LocalSpacing.current.body, Modifier.clickable(enabled = fit.inStock) { onFitSelectionChanged(index) }.padding(vertical = 4.dp))
        }
    }
}

/**
 * The back card has no align modifier, so it sits at the Box's default top-start corner. The title
 * is centred and the close card sits at the end.
 */
@Composable
fun titledHeader(
    title: String,
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .background(LocalPalette.current.secondaryBackground())
) {
    ClickableCard(
        onClick = onBackClick,
        modifier = Modifier.minimumInteractiveComponentSize(),
        content = QuickAddSheetComposables.quickAddBackIconContent,
    )
    StyledText(
        text = title,
        style = LocalSpacing.current.title(),
        color = LocalPalette.current.primaryText(),
        modifier = Modifier.align(alignment = Alignment.Center),
    )
    ClickableCard(
        onClick = onCloseClick,
        modifier = Modifier.align(alignment = Alignment.CenterEnd),
        content = QuickAddSheetComposables.quickAddCloseIconContent
    )
}

@Composable
internal fun QuickBuyJalviVoRoot(
    modifier: Modifier = Modifier,
    itemNumber: String,
    onHideSheet: () -> Unit,
    onNumberSelected: (String) -> Unit = {},
    pdpComponentsData: PersistentList<PdpState>,
) {
    // The key ties one view model instance to each item number. pdpComponentsData reaches the view
    // model only when that instance is created, so later lists for the same key are not passed in
    // again.
    val viewModel: QuickBuyJalviVoViewModel = koinViewModel(key = itemNumber) { parametersOf(pdpComponentsData) }
    val pdpComponents: List<PdpState> by viewModel.pdpComponents.collectAsStateWithLifecycle()
    val sizeGuideState: SizeGuideState by viewModel.sizeGuideState.collectAsStateWithLifecycle()
    // With initialValue, the state reads Idle until the flow's first emission.
    val quickAddToBagState: QuickAddToBagState by viewModel.quickAddToBagState.collectAsStateWithLifecycle(
        initialValue = QuickAddToBagState.Idle
    )
    val errorText = stringResource(R.string.quick_buy_error)

    // The effect restarts on every new add-to-bag state. On Success it hides the sheet first and
    // only then tells the view model the item was added.
    LaunchedEffect(quickAddToBagState) {
        if (quickAddToBagState == QuickAddToBagState.Success) {
            onHideSheet()
            viewModel.onQuickAddItem()
        }
    }
    LaunchedEffect(Unit) {
        // Every emitted error shows the generic quick buy error snackbar
        viewModel.errorMessage.collect { message: String? ->
            if (message != null) {
                // The snackbar runs in viewModelScope, so a suspending showSnackbar does not hold
                // up collection of the next message. The text is always the resolved errorText,
                // and the emitted message itself is not shown.
                viewModel.viewModelScope.launch {
                    viewModel.showSnackbar(message = errorText, type = SnackbarType.ERROR)
                }
            }
        }
    }

    // The listener is rebuilt only when the view model changes. Size, availability and variant
    // callbacks add the item number before the position. The tagline callback hands the number to
    // the caller before telling the view model.
    val clickListener: QuickBuyClickListener = remember(viewModel) {
        QuickBuyClickListener(
            sheetContainerClick = {
                onHideSheet()
                viewModel.onSheetHidden()
            },
            onBackClick = viewModel::onBack,
            onCloseClick = viewModel::onClose,
            onSizeSelected = { sizePosition -> viewModel.onSizeSelected(itemNumber, sizePosition) },
            productAvailability = { sizePosition -> viewModel.onProductAvailability(itemNumber, sizePosition) },
            onVariantSelected = { variantPosition -> viewModel.onVariantSelected(itemNumber, variantPosition) },
            onTagline = { number ->
                onNumberSelected(number)
                viewModel.onTaglineSelected(number)
            },
            onFitSelected = viewModel::onFitSelected,
        )
    }
    // The collected list is turned into a persistent list again on every recomposition of the
    // root.
    jalviVoContent(
        modifier = modifier,
        sizeGuideState = sizeGuideState,
        pdpComponents = pdpComponents.toPersistentList(),
        quickAddToBagState = quickAddToBagState,
        clickListener = clickListener,
        onCloseSizeGuide = viewModel::onCloseSizeGuide,
    )
}

@Composable
fun jalviVoContent(
    modifier: Modifier,
    sizeGuideState: SizeGuideState,
    pdpComponents: PersistentList<PdpState>,
    quickAddToBagState: QuickAddToBagState,
    clickListener: QuickBuyClickListener,
    onCloseSizeGuide: () -> Unit,
) {
    // Picks the first Tagline component whose position is "size-guide", or null if there is none.
    // It is recomputed only when pdpComponents changes.
    val tagline: PdpState.Tagline? = remember(pdpComponents) {
        pdpComponents.filterIsInstance<PdpState.Tagline>().firstOrNull { it.position == "size-guide" }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalPalette.current.sheetBackground())
    ) {
        val isIdle: Boolean = sizeGuideState is SizeGuideState.Idle
        jalviVoSheet(
            pdpComponents = pdpComponents,
            quickAddToBagState = quickAddToBagState,
            quickBuyClickListener = clickListener
        )
        // The size guide is drawn over the sheet while it is not idle
        if (!isIdle) {
            // Close, retry and back all run the same onCloseSizeGuide, so any exit from the guide,
            // including an error, ends in the same view model call.
            sizeGuideContent(
                sizeGuideState = sizeGuideState,
                tagline = tagline,
                listener = clickListener,
                onCloseClick = onCloseSizeGuide,
                onRetry = onCloseSizeGuide,
                onBackClick = onCloseSizeGuide
            )
        }
    }
}

@Composable
fun jalviVoSheet(
    pdpComponents: PersistentList<PdpState>,
    quickAddToBagState: QuickAddToBagState,
    quickBuyClickListener: QuickBuyClickListener,
) {
    // Holds the first SizeSelector in the list, or null if there is none. Its remember key is
    // pdpComponents, so a new list instance gives a new derived state. The bottom bar and the
    // component list both read this same selector.
    val sizeSelector: State<PdpState.SizeSelector?> = remember(pdpComponents) {
        derivedStateOf { pdpComponents.filterIsInstance<PdpState.SizeSelector>().firstOrNull() }
    }
    Scaffold(
        modifier = Modifier
            .testTag("quick_buy_intel_recs_sheet")
            .windowInsetsPadding(WindowInsets.navigationBars),
        topBar = {
            quickAddHeader(onHideSheet = quickBuyClickListener.sheetContainerClick)
        },
        bottomBar = {
            QuickBuyAddToBagBar(
                pdpComponents = pdpComponents,
                quickAddToBagState = quickAddToBagState,
                clickListener = quickBuyClickListener,
                sizeSelector = sizeSelector.value,
            )
        },
    ) { paddingValues ->
        QuickBuyComponentList(
            pdpComponents = pdpComponents,
            clickListener = quickBuyClickListener,
            sizeSelector = sizeSelector.value,
            contentPadding = paddingValues,
        )
    }
}

@Composable
fun sizeGuideContent(
    sizeGuideState: SizeGuideState,
    tagline: PdpState.Tagline?,
    listener: QuickBuyClickListener,
    onCloseClick: () -> Unit,
    onRetry: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPalette.current.sheetBackground())
    ) {
        titledHeader(
            title = stringResource(R.string.size_guide_label),
            onCloseClick = onCloseClick,
            onBackClick = onBackClick,
        )

        // Idle draws only the header, since jalviVoContent does not compose this overlay while
        // Idle. Loading centres a spinner in the remaining space.
        when (sizeGuideState) {
            is SizeGuideState.Idle -> Unit
            is SizeGuideState.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }
            is SizeGuideState.Zendesk -> HelpScreen.showHelpPage(modifier = Modifier.testTag("SIZE_GUIDE_ZENDESK"), helpUrl = sizeGuideState.url)
            is SizeGuideState.Error -> LaunchedEffect(Unit) { onRetry() }
            is SizeGuideState.Success -> {
                if (tagline != null) {
                    // The tagline is drawn above the tables only when one was found, and its
                    // callbacks do nothing here.
                    TaglineSizeRoot(component = tagline, onShowSizeGuide = {}, onTaglineVisible = { _, _ -> })
                }
                // Draws each size-guide table in order, and all of them share the guide's
                // switches.
                sizeGuideState.sizeGuide.sizeGuideTables.forEach { SizeGuideTable(it, sizeGuideState.sizeGuide.switches) }
            }
        }
    }
}
