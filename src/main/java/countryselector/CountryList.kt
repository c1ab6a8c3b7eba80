package countryselector

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.countryselector.ui.CountrySelectorContent
import uk.co.welnevio.android.R

/**
 * The selector's body under the search field: the sectioned country list, which takes the height
 * left over, and the confirm button. A picked row reports its alpha-2 code, a picked language its
 * language tag.
 */
@Composable
fun ColumnScope.CountryList(
    state: ViewState.Success,
    onCountryChanged: (String) -> Unit,
    onLanguageSelected: (String) -> Unit,
    onConfirm: () -> Unit,
) {
    CountrySelectorContent(
        Modifier.weight(1f).testTag("CountryList"),
        state,
        { onCountryChanged(it.countryCodeAlpha2) },
        { onLanguageSelected(it.languageTag) },
    )
    Button(
        onClick = onConfirm,
        modifier = Modifier.fillMaxWidth().padding(16.dp).heightIn(min = 44.dp).testTag("ConfirmButton"),
    ) {
        Text(stringResource(R.string.confirm_button_text))
    }
}
