package app.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.appcompat.app.AppCompatActivity
import app.consent.ConsentManager
import app.nav.NavState
import app.nav.ZenmeBexViewModel
import app.search.viewmodel.SearchViewModel
import kotlin.random.Random
import navigation2.NavigationUiModel
import navigation3.NavigationManager
import navigation3.Screen
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import uk.co.welnevio.android.R

/**
 * The Search tab: the keyword box, under it the recent searches or the suggestions for the query
 * while the box is active (RecentSearchesSection), and otherwise the departments of the mega-nav (of [departmentId] only
 * when given). A department opens its categories.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTabScreen(modifier: Modifier, departmentId: String?, padding: PaddingValues) {
    val viewModel: SearchViewModel = koinViewModel(
        key = SearchViewModel::class.java.name + "_" + departmentId,
        parameters = { parametersOf(departmentId) },
    )
    val navViewModel: ZenmeBexViewModel = koinViewModel()
    val navigationManager: NavigationManager = koinInject()
    val uiState = viewModel.searchUiState.collectAsState().value
    val navState = navViewModel.sharedState.collectAsState().value
    val query = remember { mutableStateOf("") }
    val active = remember { mutableStateOf(false) }
    // The view model's query follows the box, also when the box starts empty again or a search clears it.
    LaunchedEffect(query.value) { viewModel.setSearchQuery(query.value) }
    // The search page is reported each time the screen enters composition.
    LaunchedEffect(Unit, block = SearchScreenInitEffect(viewModel))
    if (viewModel.barcodeScannerState.collectAsState().value) {
        // A scan opens the product and closes the scanner.
        ModalBottomSheet(onDismissRequest = viewModel::dismissBarcodeScanner, modifier = Modifier.testTag("BARCODE_SCANNER_SHEET")) {
            DismissableSheetContent()(viewModel::dismissBarcodeScanner)
        }
    }
    Column(modifier.padding(padding).testTag("SEARCH_SCREEN")) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("TP_SEARCH_BAR").onFocusChanged {
                if (it.isFocused) active.value = true
                viewModel.onSearchFocusChanged(it.isFocused)
            },
            placeholder = { Text(stringResource(R.string.search_hint)) },
            // The scan icon shows while the box is empty, where the barcode scanner is enabled.
            trailingIcon = {
                AnimatedVisibility(visible = viewModel.isSalesFlowEnabled() && query.value.isEmpty()) {
                    BarcodeVisibilityContent(viewModel::launchBarcodeScanner, viewModel::trackBarcodeScannerShown)(this)
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            // A blank box searches nothing; a search typed in the box joins the recent searches.
            keyboardActions = KeyboardActions(onSearch = SearchKeyboardActions({
                viewModel.recentSearchRepository.add(it)
                viewModel.runSearch(it)
            }, LocalFocusManager.current, query)),
        )
        if (active.value) {
            // A term searches again, its cross removes it; without the cookies it needs, the
            // prompt opens the consent preference centre.
            val activity = LocalContext.current as? AppCompatActivity
            val consentManager: ConsentManager = koinInject()
            RecentSearchesSection(uiState, Modifier, viewModel::runSearch, RecentSearchRemover(viewModel)) {
                activity?.let { consentManager.updateConsent(it, false) }
            }
        } else {
            val items = (navState as? NavState.Success)?.zenmeBexItems.orEmpty()
            val departments = if (departmentId == null) items else items.firstOrNull { it.generatedId == departmentId }?.items.orEmpty()
            NavigationItemsList(Modifier.testTag("DEPARTMENT_SCREEN"), departments, PaddingValues()) { item: NavigationUiModel ->
                navigationManager.navigate(screen = Screen.Category(item.generatedId, item.title, "Category", Random.nextInt().toString()))
            }
        }
    }
}
