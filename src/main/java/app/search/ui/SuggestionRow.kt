/*
 * Draws one suggested-search row. The whole row is clickable and passes the suggestion's text to
 * onClick. The text is in body style with matches of the current query in the highlight style, and
 * a 1dp divider sits beneath it. buildSearchSuggestion first appends the full text under a body
 * span, then layers a highlight span over each match it finds scanning left to right.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.text.AnnotatedText
import search.ui.SuggestedSearchEntity
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography

class SuggestionRow(
    private val searchQuery: String,
    private val suggestedSearches: List<SuggestedSearchEntity>,
    private val onClick: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = suggestedSearches[index]

        // The first row gets 4dp top padding and later rows 16dp, so only the top of the list is
        // tight.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick.invoke(item.text) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                AnnotatedText(
                    text = buildSearchSuggestion(item.text, searchQuery),
                    textStyle = LocalTypography.current.body(),
                    tokenColor = LocalPalette.current.textPrimary(),
                    modifier = Modifier.padding(
                        top = if (index > 0) 16.dp else 4.dp,
                        bottom = 16.dp,
                    )
                )

                HorizontalDivider(
                    color = LocalPalette.current.divider(),
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp
                )
            }
        )
    }
}

// Highlights every case-insensitive occurrence of the query in the suggestion text.
@Composable
fun buildSearchSuggestion(text: String, searchQuery: String): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // The body span covers the whole text, so parts outside any match keep the body look.
    builder.withStyle(LocalTypography.current.body().textStyle().toSpanStyle()) {
        append(text)
    }
    // An empty query is skipped because indexOf would match at the same index each time and
    // startIndex would never advance, looping forever.
    if (searchQuery.isNotEmpty()) {
        var startIndex = 0
        while (startIndex < text.length) {
            val matchIndex = text.indexOf(searchQuery, startIndex, ignoreCase = true)
            if (matchIndex == -1) {
                break
            }
            // Resuming at the match end keeps matches from overlapping: query "aa" in "aaaa"
            // highlights 0 until 2 and 2 until 4, never 1 until 3.
            startIndex = matchIndex + searchQuery.length
            // The highlight span is laid over the body span for the same range; for example, query
            // "sh" in "Shoes" matches at 0 and styles indices 0 until 2.
            builder.addStyle(
                LocalTypography.current.highlight().textStyle().toSpanStyle(),
                matchIndex,
                startIndex
            )
        }
    }
    return builder.toAnnotatedString()
}
