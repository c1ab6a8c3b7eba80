package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing
import app.ui.components.ValueState

/**
 * One option of filter [filterId]: a tick box (a radio button where one option alone applies) and the
 * option's name with its count; ticked while the option is selected or among [selected]. A tap
 * anywhere on the row calls [onClick].
 */
@Composable
fun FilterOptionRow(filterId: String, valueState: ValueState, onClick: () -> Unit, singleSelect: Boolean, selected: List<ValueState>) {
    val checked = valueState.selectionState == ValueState.SelectionState.Selected || valueState in selected
    val count = valueState.params["count"]?.let { " ($it)" }.orEmpty()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp).testTag("plp-filter-option-$filterId"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (singleSelect) RadioButton(checked, onClick) else Checkbox(checked, { onClick() })
        StyledText(valueState.params["name"].orEmpty() + count, LocalSpacing.current.body)
    }
}
