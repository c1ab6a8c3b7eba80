/*
 * Composable functions that lay out a list of PdpComponent values and pass the caller's callbacks
 * down to child composables; none of them handles an event itself. renderSofaScreen stacks
 * renderSofaList above an add-to-bag bar, and renderSofaList hands the whole component list to
 * sofaItemsLazyList inside one LazyColumn. renderSofaSheet gives the same inputs to the three
 * slots of ContentScaffold. renderSofaComponent and renderImageList each draw a single
 * ImagePagerComponent. The only state used is what the caller supplies, chiefly the LazyListState,
 * which is shared by every list built from it.
 */
package pdp.sofa.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import h2.k4_2
import app.pdp.state.ImagePagerData
import locale.LocaleDataProvider
import app.layout.BottomPanel
import scaffold.ContentScaffold
import totalplatform.features.pdp.viewmodel.PdpComponent

/**
 * Callers choose the size through modifier; renderSofaScreen passes a weighted, full-height
 * modifier so the list takes whatever space the bar below it leaves.
 */
@Composable
fun renderSofaList(
    modifier: Modifier,
    padding: PaddingValues,
    lazyListState: LazyListState,
    sofaComponents: List<PdpComponent>,
    onOptionChangeClicked: (Option) -> Unit,
    onInformationRowCLicked: (Int, Int) -> Unit,
    onSwatchClicked: (String, String, Int, String?) -> Unit,
    loadSolriTia: (Int) -> Unit,
    onImageChanged: (Int) -> Unit,
    onOrderSwatch: (String) -> Unit,
    sectionSize: Int,
    swatchFlag: Boolean,
    onAddSofaToBag: () -> Unit,
    onAddSwatchToBag: () -> Unit,
    localeDataProvider: LocaleDataProvider,
    openShareAnalyticsEvent: () -> Unit,
) {
    // The caller's LazyListState drives this list, so the scroll position survives recomposition
    // and can be read or set from outside.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = padding,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // onOrderSwatch reaches the list twice, wrapped as onSelect and directly as
        // onOrderSwatchEvent, so both paths report the same String. sectionSize arrives as
        // sectionHeaderName and swatchFlag as pdpTobBarVisibilityStatus.
        sofaItemsLazyList(
            items = sofaComponents,
            onItemClick = { index ->
                onImageChanged(index)
            },
            onSelect ={
                onOrderSwatch(it)
            },
            onSwatch = onAddSwatchToBag,
            onAddToBag = onAddSofaToBag,
            sectionHeaderName = sectionSize,
            pdpTobBarVisibilityStatus = swatchFlag,
            onOrderSwatchEvent = onOrderSwatch,
            padding = padding,
            localeDataProvider = localeDataProvider,
            onOptionChangeClicked = onOptionChangeClicked,
            openShareAnalyticsEvent = openShareAnalyticsEvent,
            onInformationRowCLicked = onInformationRowCLicked,
            onSwatchClicked = onSwatchClicked,
            loadSolriTia = loadSolriTia,
        )
    }
}


/**
 * Takes the same inputs as renderSofaList, except for modifier and swatchFlag.
 */
@Composable
fun renderSofaSheet(
    padding: PaddingValues,
    sofaComponents: List<PdpComponent>,
    lazyListState: LazyListState,
    onOptionChangeClicked: (Option) -> Unit,
    onInformationRowCLicked: (Int, Int) -> Unit,
    onSwatchClicked: (String, String, Int, String?) -> Unit,
    loadSolriTia: (Int) -> Unit,
    onAddSwatchToBag: () -> Unit,
    onAddSofaToBag: () -> Unit,
    onImageChanged: (Int) -> Unit,
    onOrderSwatch: (String) -> Unit,
    sectionSize: Int,
    localeDataProvider: LocaleDataProvider,
    openShareAnalyticsEvent: () -> Unit,
) {
    // The content and supportingPane slots get identical OtherItemsPaneContent calls that share
    // one lazyListState, so if both are shown they read and write the same scroll position.
    ContentScaffold(
        topBar = {
            AdaptivePaneContent(
                sofaComponents = sofaComponents,
                padding = padding,
                onOrderSwatch = onOrderSwatch,
                onAddSofaToBag =onAddSofaToBag,
                onAddSwatchToBag = onAddSwatchToBag,
                onImageChanged = onImageChanged,
                sectionSize = sectionSize
            )
        },
        content = {
            OtherItemsPaneContent(
                sectionSize = sectionSize,
                padding = padding,
                lazyListState = lazyListState,
                sofaComponents = sofaComponents,
                localeDataProvider = localeDataProvider,
                onAddSofaToBag = onAddSofaToBag,
                onAddSwatchToBag = onAddSwatchToBag,
                openShareAnalyticsEvent = openShareAnalyticsEvent,
                onOptionChangeClicked = onOptionChangeClicked,
                loadSolriTia = loadSolriTia,
                onImageChanged = onImageChanged,
                onOrderSwatch = onOrderSwatch,
                onSwatchClicked = onSwatchClicked,
                onInformationRowCLicked = onInformationRowCLicked
            )
        },
        supportingPane = {
            OtherItemsPaneContent(
                sectionSize = sectionSize,
                padding = padding,
                lazyListState = lazyListState,
                sofaComponents = sofaComponents,
                localeDataProvider = localeDataProvider,
                onAddSofaToBag = onAddSofaToBag,
                onAddSwatchToBag = onAddSwatchToBag,
                openShareAnalyticsEvent = openShareAnalyticsEvent,
                onOptionChangeClicked = onOptionChangeClicked,
                loadSolriTia = loadSolriTia,
                onImageChanged = onImageChanged,
                onOrderSwatch = onOrderSwatch,
                onSwatchClicked = onSwatchClicked,
                onInformationRowCLicked = onInformationRowCLicked
            )
        }
    )
}








/**
 * Draws one ImagePagerComponent with its add-to-bag controls. addToBagComponent is nullable, and a
 * null value reaches AddToBagAndSwatch as a null button.
 */
@Composable
fun renderSofaComponent(
    component: PdpComponent.ImagePagerComponent,
    padding: PaddingValues,
    onAddSwatchToBag: () -> Unit,
    onAddSofaToBag: () -> Unit,
    onImageChanged: (Int) -> Unit,
    loadSolriTia: (Int) -> Unit,
    sectional: Int,
    addToBagComponent: PdpComponent.AddToBagButtonComponent?
) {
    // The box fills the full width and half the available height. The 32 dp bottom padding
    // reserves space below the children.
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.5f).padding(bottom = 32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the exact string "leading" selects BottomStart. Any other value, including a
        // different letter case, falls through to BottomCenter.
        val imagePagerData = ImagePagerData(
            images = component.images,
            subtitle = if (component.alignment == "leading") Alignment.BottomStart else Alignment.BottomCenter,
            sectional = sectional,
            swatch = component.swatch
        )
        // Image swipes in the panel report through onImageChanged, and the product-summary request
        // goes through loadSolriTia, both with an Int.
        BottomPanel.Show(
            modifier = Modifier.align(Alignment.Center),
            imagePagerData = imagePagerData,
            paddingValues = padding,
            informationRows = component.informationRows,
            onSwatchCallBack = onImageChanged,
            loadProductSummary = loadSolriTia,
        )
        // Box draws later children on top, so this bar sits over the bottom of the panel above it.
        AddToBagAndSwatch(
            modifier = Modifier.align(Alignment.BottomCenter),
            onAddSofaToBag = onAddSofaToBag,
            onAddSwatchToBag = onAddSwatchToBag,
            addToBagButtonComponent = addToBagComponent?.addToBagButton
        )
    }
}

/**
 * Draws the images of one ImagePagerComponent as a vertical list that is half the available
 * height.
 */
@Composable
fun renderImageList(
    component: PdpComponent.ImagePagerComponent,
    padding: PaddingValues,
    onImageChanged: (Int) -> Unit
) {
    // The column is half the available height, and its 4 dp bottom padding comes out of that
    // space, so the list below gets the remainder.
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.5f).padding(bottom = 4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all the height the column has left. The tag lets UI tests find
        // the gallery.
        val imageGalleryModifier = Modifier
            .weight(1f)
            .testTag("PDP_IMAGE_LIST")
        // No LazyListState is passed here, so the gallery keeps its own scroll position, separate
        // from the one the caller supplies to the other lists.
        LazyColumn(
            modifier = imageGalleryModifier,
            contentPadding = padding,
        ) {
            // imageGalleryItems builds the rows from the component and passes onImageChanged to
            // them.
            imageGalleryItems(
                component = component,
                onImageChanged = onImageChanged
            )
        }
    }
}
/**
 * The single-pane layout: a scrolling component list with a fixed add-to-bag bar under it.
 */
@Composable
fun renderSofaScreen(
    modifier: Modifier,
    padding: PaddingValues,
    sofaComponents: List<PdpComponent>,
    lazyListState: LazyListState,
    onAddSofaToBag: () -> Unit,
    onAddSwatchToBag: () -> Unit,
    onOptionChangeClicked: (Option) -> Unit,
    onInformationRowCLicked: (Int, Int) -> Unit,
    onSwatchClicked: (String, String, Int, String?) -> Unit,
    loadSolriTia: (Int) -> Unit,
    onImageChanged: (Int) -> Unit,
    onOrderSwatch: (String) -> Unit,
    sectionSize: Int,
    localeDataProvider: LocaleDataProvider,
    openShareAnalyticsEvent: () -> Unit,
) {
    // The caller's modifier is extended with fillMaxSize, passed through k4_2.b, and then tagged
    // for UI tests.
    Column(
        modifier = k4_2.b(modifier.fillMaxSize()).testTag("ADAPTIVE_SINGLE_PANE_LAYOUT"),
        horizontalAlignment = Alignment.Start
    ) {
        // Column measures children without weight first, so the bar below gets its height before
        // this list takes the remainder, and the bar stays on screen.
        val sofaListModifier = Modifier
            .weight(1f)
            .fillMaxHeight()
        // swatchFlag is fixed at false here, so this layout always passes false as
        // pdpTobBarVisibilityStatus.
        renderSofaList(
            modifier = sofaListModifier,
            padding = padding,
            lazyListState = lazyListState,
            sofaComponents = sofaComponents,
            onOptionChangeClicked = onOptionChangeClicked,
            onInformationRowCLicked = onInformationRowCLicked,
            onSwatchClicked = onSwatchClicked,
            loadSolriTia = loadSolriTia,
            onImageChanged = onImageChanged,
            onOrderSwatch = onOrderSwatch,
            sectionSize = sectionSize,
            swatchFlag = false,
            onAddSofaToBag = onAddSofaToBag,
            onAddSwatchToBag = onAddSwatchToBag,
            localeDataProvider = localeDataProvider,
            openShareAnalyticsEvent = openShareAnalyticsEvent
        )
        // Picks the first AddToBagButtonComponent in list order and ignores any later ones. With
        // none in the list, firstOrNull yields null and the bar receives a null button.
        val addToBagComponent =
            sofaComponents.filterIsInstance<PdpComponent.AddToBagButtonComponent>().firstOrNull()
        // No modifier is passed, so the bar uses its own default and simply follows the list in
        // the column.
        AddToBagAndSwatch(
            onAddSofaToBag = onAddSofaToBag,
            onAddSwatchToBag = onAddSwatchToBag,
            addToBagButtonComponent = addToBagComponent?.addToBagButton
        )

    }
}
