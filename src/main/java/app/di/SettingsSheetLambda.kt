/*
 * Supplies the SearchViewModel definition and the settings-sheet back icon.
 */
package app.di

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.viewmodel.SearchViewModel
import org.koin.core.definition.Definition
import uk.co.welnevio.android.R

/**
 * Only the seventh argument comes from caller-supplied parameters, so the ViewModel must be
 * requested with parametersOf. The other ten resolve by type from the scope.
 */
internal val searchViewModelDefinition: Definition<SearchViewModel> = { params ->
  SearchViewModel(
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    params.get(),
    get(),
    get(),
    get(),
    get(),
  )
}

/**
 * The content description is localised through stringResource. The 44dp box with 10dp padding
 * gives a 24dp icon.
 */
internal val settingsSheetBackButton: @Composable () -> Unit = {
  Icon(
    painterResource(R.drawable.arrow_left_android_m_default),
    stringResource(R.string.settings_sheet_back_btn_content_description),
    Modifier.size(44.dp).padding(10.dp),
    Color.Unspecified,
  )
}
