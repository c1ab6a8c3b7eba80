/*
 * Builds one product list tile: a clickable surface holding an image box with overlay slots, fit
 * icons and a favourite toggle, then brand, title, subtitle, price and footer rows. Callers supply
 * the images, price and corner content as composable slots, and boolean flags choose which
 * overlays and text rows appear. Fit names are matched case-insensitively against a fixed table
 * that gives each icon its drawable and test tag.
 */
package app.plp.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chip.ClickableSurface
import app.plp2.ProductPagerState
import app.slider.ActionButtonComposable
import app.slider.ModalSheetComposable
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import uk.co.welnevio.android.R

/**
 * Keys are lowercase to match the lowercase() lookup in FitIcons, so "Petite" finds the petite
 * icon; any fit not listed gets no icon.
 */
val fitIconsByName =
    mapOf(
        "petite" to FitIconData(R.drawable.fit_petite_s_default, "plp-item-petite-icon"),
        "reg/long/xl tall" to FitIconData(R.drawable.fit_tall_s_default, "plp-item-tall-icon"),
    )

@Composable
fun FitIcons(fits: List<String>) {
    Column(
        modifier =
        Modifier
            .padding(start = 6.dp)
            .testTag("plp-item-fit-icons"),
    ) {
        // Unknown fits are skipped, so an empty list or a list of only unknown fits leaves an
        // empty column. The original text is kept as the content description.
        fits.forEach { fit ->
            fitIconsByName[fit.lowercase()]?.let { icon ->
                ActionButtonComposable(
                    painter = painterResource(id = icon.iconRes),
                    contentDescription = fit,
                    modifier =
                    Modifier
                        .size(24.dp)
                        .testTag(icon.testTag),
                    tint = Color.Unspecified,
                )
                // A 6.dp NavigationLayout follows every icon that is shown, including the last
                // one.
                NavigationLayout(
                    modifier = Modifier.size(6.dp),
                )
            }
        }
    }
}

@Composable
fun FavouritesItem(
    isFavourite: Boolean,
    onToggleFavourite: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is chained after the fixed 36.dp size and test tag, so it adds to them
    // rather than replacing them.
    ModalSheetComposable(
        onClick = onToggleFavourite,
        modifier =
        Modifier
            .size(36.dp)
            .testTag("plp-item-favourites")
            .then(modifier),
        content = { FavouriteAnimation(isFavourite = isFavourite) },
    )
}

/**
 * Because onGloballyPositioned can run again whenever the tile's position changes,
 * onSuccessLoading may fire more than once for one item.
 */
@Composable
fun PlpItem(
    modifier: Modifier,
    isFavourite: Boolean,
    brand: String?,
    subtitle: String? = null,
    title: String,
    pagerState: ProductPagerState,
    images: List<String>?,
    fits: List<String>,
    showFitsOverlay: Boolean,
    showFavourites: Boolean,
    showBrandTitle: Boolean,
    onSuccessLoading: () -> Unit,
    onItemClick: () -> Unit,
    onToggleFavourite: () -> Unit,
    topStartContent: @Composable () -> Unit = {},
    imagesContent: @Composable (ProductPagerState, List<String>?) -> Unit,
    topEndContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
    priceContent: @Composable () -> Unit,
    footerContent: (@Composable () -> Unit)? = null,
) {
    // Reports a successful load once the item has been laid out
    ClickableSurface(
        modifier = modifier.onGloballyPositioned { onSuccessLoading() },
        color = Color.Transparent,
        contentColor = LocalAppColors.current.textPrimary,
        onClick = { onItemClick() },
    ) {
        Column(modifier = Modifier) {
            // Children of the Box draw in order, so each later overlay sits above the images and
            // the overlays before it.
            Box {
                // The same pagerState and images list are handed on unchanged, so this slot
                // decides what a null images list shows.
                imagesContent(pagerState, images)
                topStartContent()
                topEndContent()
                if (showFitsOverlay) {
                    FitIcons(fits = fits)
                }
                if (showFavourites) {
                    FavouritesItem(
                        isFavourite = isFavourite,
                        onToggleFavourite = onToggleFavourite,
                        modifier = Modifier,
                    )
                }
            }
            // The brand needs both the flag and a non-null value. The title is always shown, and
            // the subtitle only when it is non-null.
            if (showBrandTitle && brand != null) {
                BasicText(text = brand)
            }
            BasicText(text = title)
            subtitle?.let { BasicText(text = it) }
            priceContent()
            bottomContent()
            // A null footer draws nothing; the other slots default to empty composables instead.
            footerContent?.invoke()
        }
    }
}
