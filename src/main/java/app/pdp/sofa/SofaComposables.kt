/*
 * Renders the sofa section of a product page with Jetpack Compose. showSofaScreen looks up a
 * PdpSofaViewModel keyed by the instance scope id and collects its selected content and summary
 * flows. Once content is present, it passes the list, swatch, dimension and item-number data to
 * showContentList, which hosts them in a lazily built column. showSofaContent draws one content
 * block: a title row, optional images and HTML text. showDimensions draws a dimension image
 * followed by height, width and depth rows built with showLabeledValue.
 */
package app.pdp.sofa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.factory.SofaContentDisplayInfo
import app.pdp.ui.ExpandableHtmlText
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import org.koin.androidx.compose.koinViewModel
import sofa.models.SelectedSwatchInformation
import sofa.models.SofaContent
import sofa.models.SofaDimensions
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import uk.co.welnevio.android.R

/**
 * Draws one caption row as two texts: the label followed by a colon, and the value with a fixed cm
 * unit. For example, label Height and value 90 give "Height: " and "90cm". The unit is appended as
 * it is, so the value must already be in centimetres.
 */
@Composable
fun showLabeledValue(label: String, value: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        StyledText(
            text = "$label: ",
            style = LocalSpacing.current.captionStyle(),
            color = LocalPalette.current.textPrimary()
        )
        StyledText(
            text = "${value}cm",
            style = LocalSpacing.current.captionStyle(),
            color = LocalPalette.current.textPrimary()
        )
    }
}

/**
 * The modifier argument is applied only to the image, with 8dp extra bottom padding added. The
 * surrounding column always gets its own 16dp top padding.
 */
@Composable
fun showDimensions(modifier: Modifier, dimensionUrl: String, dimensions: SofaDimensions?) {

    Column(modifier = Modifier.padding(top = 16.dp)) {

        ImageContent.drawImageContent(
            data = dimensionUrl,
            contentDescription = stringResource(id = R.string.dimension_label),
            imageName = "sofa_dimension",
            modifier = modifier.padding(bottom = 8.dp),
        )
        // With null dimensions only the image is drawn; the heading and the three measurement rows
        // appear only when dimensions are present.
        dimensions?.let {
            StyledText(
                stringResource(id = R.string.dimensions_label),
                style = LocalSpacing.current.headingStyle(),
                color = LocalPalette.current.textPrimary(),
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp)
            )
            Column(
                modifier = Modifier.padding(
                    start = 8.dp
                )
            ) {
                // Rows follow a fixed height, width, depth order, and each label comes from a
                // string resource, so it follows the device locale.
                showLabeledValue(stringResource(id = R.string.height), it.height)
                showLabeledValue(stringResource(id = R.string.width), it.width)
                showLabeledValue(stringResource(id = R.string.depth), it.depth)
            }


        }
    }

}

/**
 * Lays out one content block from display info prepared elsewhere; the content argument is read
 * only for its image width.
 */
@Composable
fun showSofaContent(
    content: SofaContent,
    sofaContentDisplayInfo: SofaContentDisplayInfo
) {
    Column(modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth()) {

        // SpaceBetween puts the title at the start and the optional item number at the end of the
        // same row; without an item number the title stands alone.
        Row(
            modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            StyledText(
                text = sofaContentDisplayInfo.title,
                style = LocalSpacing.current.titleStyle(),
                color = LocalPalette.current.textPrimary()
            )
            sofaContentDisplayInfo.itemNumber?.let {
                StyledText(
                    text = it,
                    style = LocalSpacing.current.bodyStyle(),
                    color = LocalPalette.current.textPrimary()
                )
            }
        }

        // Render images if enabled
        if (sofaContentDisplayInfo.showImage) {
            // Images are drawn in list order. An imageWidth of 0 adds no width constraint, while a
            // value such as 120 fixes each image at 120dp. Every image is aligned to the column
            // start rather than centred.
            sofaContentDisplayInfo.images.forEach { image ->
                ImageContent.drawImageContent(
                    data = image.source,
                    contentDescription = image.alt,
                    imageName = "sofa_info",
                    modifier = Modifier.padding(bottom = 8.dp)
                        .then(
                            if (content.imageWidth == 0) Modifier
                            else Modifier.width(content.imageWidth.dp)
                        )
                        .align(Alignment.Start),
                )
            }

        }

        // The text gets fixed flags and an empty click handler, so this composable keeps no
        // expansion state of its own.
        ExpandableHtmlText(
            sofaContentDisplayInfo.text,
            style = LocalSpacing.current.bodyStyle(),
            expanded = false,
            onExpandClick = { },
            collapsible = false,
            extras = emptyList(),
        )
    }
}

@Composable
fun showContentList(
    modifier: Modifier,
    arrangement: PaddingValues,
    items: List<SofaContent>,
    currency: String?,
    lazyListState: LazyListState,
    integratedNavigationBar: Boolean,
    selectedSwatchInformation: SelectedSwatchInformation?,
    dimensionUrl: String?,
    dimensions: SofaDimensions?
) {
    // The caller's modifier gets 36dp extra bottom padding, and the padding values become content
    // padding that scrolls with the items. Item building is handed to LazyColumnContent together
    // with all the list data. The list state comes from the caller, which remembers it, so the
    // scroll position survives recomposition.
    LazyColumn(
        modifier.padding(bottom = 36.dp),
        state = lazyListState,
        contentPadding = arrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = LazyColumnContent(
            items, selectedSwatchInformation, dimensionUrl, dimensions,
            integratedNavigationBar, currency
        ),
    )

}

@Composable
fun showSofaScreen(
    modifier: Modifier,
    instanceScopeId: String,
    arrangement: PaddingValues,
    integratedNavigationBar: Boolean,
    isSofaScreenStandAlone: Boolean,
) {

    // Keying the Koin lookup by instanceScopeId gives each scope id its own view model instance,
    // so separate sofa screens do not share state.
    val model = koinViewModel<PdpSofaViewModel>(key = instanceScopeId)
    val selectedSofaContent = model.selectedSofaContent.collectAsState()
    val lazyListState = rememberLazyListState()
    // remember keeps the derived state across recompositions; derivedStateOf recomputes only when
    // snapshot state read by dimensionUrl changes.
    val dimensionUrl = remember { derivedStateOf { model.dimensionUrl } }
    val selectedSofaSummary = model.selectedSofaSummary.collectAsState()

    // Nothing is drawn until the selected content flow holds a non-null list.
    selectedSofaContent.value?.let {
        // Side padding is fixed at 16dp and top padding comes from the supplied padding values;
        // bottom padding is left to the list.
        val modifier2 = modifier.padding(
            start = 16.dp,
            top = arrangement.calculateTopPadding(),
            end = 16.dp
        )
        // The summary's item number goes into the currency argument only for a standalone screen;
        // otherwise null is passed.
        val currency = if (isSofaScreenStandAlone) selectedSofaSummary.value?.itemNumber else null
        val initialSelectedSwatchInfo = selectedSofaSummary.value?.selectedSwatch
        showContentList(
            modifier2, arrangement, it, currency, lazyListState,
            integratedNavigationBar, initialSelectedSwatchInfo, dimensionUrl.value,
            selectedSofaSummary.value?.dimensions
        )

    }

}
