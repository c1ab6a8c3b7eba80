/*
 * Shows a dropdown for choosing one of a country's languages, sized to fit the widest language
 * title. The displayed selection is derived from the `language` and `country` arguments, and
 * picking an item only reports it through `onLanguageSelected`, so the shown choice changes only
 * when the caller passes a new `language`. A `LaunchedEffect` measures the titles off the layout
 * path and stores a width in shared state, which both the button `Box` and the `DropdownMenu`
 * read, so the two match once measured.
 */
package app.countryselector.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.models.Country
import app.models.Language
import app.text.StyledText as ThemedText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalShape
import app.theme.TextTransform
import uk.co.welnevio.android.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageButton(
    language: Language,
    country: Country,
    onLanguageSelected: (Language) -> Unit
) {
    // Falls back to the first language when `language` is not in the country's list, and is null
    // only when that list is empty; the `remember` keys rebuild the derived state when either
    // input changes.
    val selectedLanguage = remember(language, country.languages) {
        derivedStateOf {
            country.languages.firstOrNull { it == language } ?: country.languages.firstOrNull()
        }
    }
    // Open state of the menu, shared by the row's click handler, the trailing icon, the item
    // clicks and the dismiss callback.
    val expanded = remember { mutableStateOf(false) }
    val textStyle = LocalShape.current.paragraph400
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // Null until the measuring effect has run, so the first frames use wrap-content sizing.
    val textWidth: MutableState<Dp?> = remember { mutableStateOf(null) }

    // Width wide enough for the widest language title, so the button and menu line up
    LaunchedEffect(country.languages, selectedLanguage.value, textStyle, density, textMeasurer) {
        val defaultPadding = 8.dp
        val iconSize = 24.dp
        // Horizontal allowance added to a measured title: 8 * 2 + 4 + 24 = 44dp.
        val paddingExtra = defaultPadding * 2 + 4.dp + iconSize
        var newWidth = 0.dp

        // An absent title is treated like an empty one and skips measuring, leaving the width at
        // 0dp.
        val selectedTitle = selectedLanguage.value?.languageTitle ?: ""
        if (selectedTitle.isNotEmpty()) {
            // The selected title is measured without the uppercase transform
            val measuredTitle =
                if (textStyle.textTransform == TextTransform.UppercaseTransform) selectedTitle.toString() else selectedTitle
            val size = textMeasurer.measure(AnnotatedString(measuredTitle), textStyle.paragraphStyle).size.width
            with(density) {
                newWidth = size.toDp() + paddingExtra
            }
        }

        // Each title is measured and only the largest width is kept, so the result fits every menu
        // item.
        country.languages.forEach { languages ->
            var languageTitle = languages.languageTitle ?: ""
            if (languageTitle.isNotEmpty()) {
                if (textStyle.textTransform == TextTransform.UppercaseTransform) {
                    languageTitle = languageTitle.uppercase()
                }
                // `maxLines = 1` keeps a long title on one line, so its full single-line width is
                // what gets measured.
                val size = textMeasurer.measure(AnnotatedString(languageTitle), textStyle.paragraphStyle, maxLines = 1).size.width
                with(density) {
                    val titleWidth = size.toDp()
                    val itemWidth = titleWidth + paddingExtra

                    // Worked example: a 60dp title gives itemWidth 60 + 44 = 104dp and
                    // containerWidth 60 + 24 + 8 + 24 = 116dp, so 116dp is kept for that item.
                    val containerWidth = titleWidth + iconSize + defaultPadding + 2.dp * 12
                    val finalItemWidth = if (itemWidth < containerWidth) containerWidth else itemWidth
                    newWidth = if (newWidth < finalItemWidth) finalItemWidth else newWidth
                }
            }
        }

        // When no title has text, the width stays null and both the button and the menu fall back
        // to wrap-content.
        textWidth.value = if (newWidth > 0.dp) newWidth else null
    }

    // With zero or one language there is nothing to choose, so nothing is drawn.
    if (country.languages.size > 1) {
        val buttonWidth = textWidth.value
        Box(
            modifier = if (buttonWidth != null && buttonWidth > 0.dp) {
                Modifier.width(buttonWidth)
            } else {
                Modifier.wrapContentWidth()
            }
        ) {
            // The whole row is the click target that opens the menu, and its padding sits inside
            // the fixed `Box` width.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { expanded.value = true })
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            ) {
                // `weight(1f)` gives the title the space left after the icon, so an over-long
                // title ends in an ellipsis instead of pushing the icon out.
                ThemedText(
                    text = selectedLanguage.value?.languageTitle ?: "",
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                    color = LocalPalette.current.tokenC2(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // The arrow icon follows the shared open state.
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
            }

            val menuWidth = textWidth.value
            // Dismissing by tapping outside or pressing back only closes the menu and does not
            // change the selection.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .background(LocalPalette.current.surfaceColor(), RectangleShape)
                    .then(
                        if (menuWidth != null && menuWidth > 0.dp) {
                            // A minimum, not a fixed width, so the menu is at least as wide as the
                            // button but can still grow.
                            Modifier.widthIn(min = menuWidth)
                        } else {
                            Modifier.wrapContentWidth()
                        }
                    )
                    .wrapContentWidth()
            ) {
                // Choosing an item reports it to the caller and closes the menu.
                country.languages.forEachIndexed { index, language ->
                    DropdownMenuItem(
                        text = {
                            ThemedText(
                                text = language.languageTitle ?: "",
                                style = textStyle
                            )
                        },
                        onClick = {
                            onLanguageSelected(language)
                            expanded.value = false
                        },
                        trailingIcon = {
                            if (language == selectedLanguage.value) {
                                // The check mark is drawn only on the item equal to the derived
                                // selection.
                                Icon(
                                    painter = painterResource(id = R.drawable.check_s_default),
                                    contentDescription = "Selected Language",
                                    modifier = Modifier.width(24.dp).height(24.dp),
                                    tint = LocalPalette.current.tokenC1()
                                )
                            }
                        }
                    )
                    // A divider goes between items, with none after the last.
                    if (index < country.languages.lastIndex) {
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = LocalPalette.current.tokenB2()
                        )
                    }
                }
            }
        }
    }
}
