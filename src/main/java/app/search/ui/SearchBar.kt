/*
 * Renders a search text field and reports edits, focus, clear, search and back events to the
 * caller's callbacks. The field's text, focus flag and animated leading inset are held in
 * remembered state inside SearchBar. Focus drives the layout: while focused, the search icon and
 * start padding go away, the clear button may appear and the action buttons hide.
 * SearchBarTrailingContent receives the focus flag and text from SearchBar, and its clear lambda
 * resets that shared text state.
 */
package app.search.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.components.AppIconButton
import app.designsystem.components.AppText
import app.designsystem.components.SearchTextField
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/**
 * Text is held locally, so the caller sees changes only through the callbacks; clearing calls
 * onClear with an empty string but does not call onQueryChange.
 */
@Composable
fun SearchBar(
    query: String,
    expandFromEnd: Boolean = false,
    showActions: Boolean = false,
    onPrimaryActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {},
    onSearch: (String) -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onClear: (String) -> Unit = {},
    onFocused: (String) -> Unit = {},
    onBackPressed: (String) -> Unit = {},
    hintRes: Int = R.string.search_hint
) {
    // Written by onFocusChanged and by the back handler; read to choose the leading icon, the
    // start padding and the trailing content.
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Seeded from query only on first composition; later values of query do not replace the text
    // already in the field.
    val textState = remember { mutableStateOf(query) }
    // The leading inset shrinks away while the field has focus.
    val startPadding = animateDpAsState(if (isFocused.value) 0.dp else 16.dp)
    // On the keyboard search action, focus is cleared before onSearch runs; on back, isFocused is
    // also set to false directly rather than relying only on the focus callback.
    SearchTextField(
        value = textState.value,
        onValueChange = {
            textState.value = it
            onQueryChange(it)
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused.value = focusState.isFocused
                if (focusState.isFocused) {
                    // Receives the text at the moment focus is gained, for example the earlier
                    // query when the user taps back into a filled field.
                    onFocused(textState.value)
                }
            }
            .fillMaxWidth(1f)
            .padding(start = startPadding.value, top = 0.dp, end = 16.dp, bottom = 16.dp)
            .testTag("TP_SEARCH_BAR"),
        placeholder = { SearchHint(hintRes) },
        leadingIcon = if (!isFocused.value) ({ SearchIcon() }) else null,
        trailingIcon = {
            SearchBarTrailingContent(
                isFocused = isFocused.value,
                text = textState.value,
                onPrimaryActionClick = onPrimaryActionClick,
                onClear = {
                    textState.value = ""
                    onClear("")
                },
                showActions = showActions,
                onSecondaryActionClick = onSecondaryActionClick,
                expandFromEnd = expandFromEnd
            )
        },
        keyboardActions = KeyboardActions(onSearch = {
            focusManager.clearFocus()
            onSearch(textState.value)
        }),
        isFocused = isFocused.value,
        onBack = {
            focusManager.clearFocus()
            isFocused.value = false
            onBackPressed(textState.value)
        }
    )
}

@Composable
fun SearchIcon() {
    // A tint of Color.Unspecified leaves the drawable's own colours unchanged.
    Icon(
        painter = painterResource(id = R.drawable.search_m_default),
        contentDescription = stringResource(R.string.search_icon_content_desc),
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified
    )
}

@Composable
fun SearchHint(
    resId: Int
) {
    AppText(
        text = stringResource(id = resId),
        style = LocalAppTypography.current.body
    )
}

@Composable
fun ClearButton() {
    // Drawn with the drawable's own colours, at the same 24dp size as the search icon.
    Icon(
        painter = painterResource(id = R.drawable.clear_m_default),
        contentDescription = stringResource(R.string.clear_search_content_desc),
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified
    )
}

@Composable
fun SearchBarTrailingContent(
    isFocused: Boolean,
    text: String,
    onPrimaryActionClick: () -> Unit,
    onClear: () -> Unit,
    showActions: Boolean,
    onSecondaryActionClick: () -> Unit,
    expandFromEnd: Boolean
) {
    // Chooses the edge the actions grow from and shrink toward: End when expandFromEnd is true,
    // otherwise Start.
    val alignment = if (expandFromEnd) Alignment.End else Alignment.Start
    Row {
        // The clear button needs both focus and at least one character, so an empty or unfocused
        // field shows none.
        if (isFocused && text.length > 0) {
            AppIconButton(onClick = { onClear() }) {
                ClearButton()
            }
        }
        // Top-level overload, not the RowScope one.
        androidx.compose.animation.AnimatedVisibility(
            visible = showActions && !isFocused,
            enter = fadeIn().plus(expandHorizontally(expandFrom = alignment)),
            exit = fadeOut().plus(shrinkHorizontally(shrinkTowards = alignment))
        ) {
            // Shown only when showActions is true and the field is unfocused, so gaining focus
            // hides the actions with a fade and a horizontal shrink.
            SearchBarActions(onPrimaryActionClick, onSecondaryActionClick)
        }
    }
}
