/*
 * Holds an optional label and draws it as the text of a dropdown row, inside a RowScope so that
 * the text can take the row's spare width.
 */
package app.favourites4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils
import uk.co.welnevio.android.R

class DropDownIndicator(val label: String?){
    @Composable
    fun RowScope.DropDownIndicator(){
        // When label is null, the localized choose-size prompt is shown, and weight(1f) makes the
        // text fill the width left over by the row's other children.
        StyledText(
            text = label ?: stringResource(R.string.favourites_choose_size_label),
            style = ThemeUtils.LocalSpacing.current.label(),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            color = ThemeUtils.LocalPalette.current.labelText(),
        )
    }
}
