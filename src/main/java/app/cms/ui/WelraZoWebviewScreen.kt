package app.cms.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView
import app.peltedor.viewmodel.SlotManagementViewModel
import org.koin.compose.viewmodel.koinViewModel
import uk.co.welnevio.android.R

/**
 * The sale's slot registration page: the view model loads the session and the page's URL when
 * the screen opens; the page shows in a web view whose links go to the app's router and whose
 * analytics bridge reports to the booking tracker, with a spinner until it has loaded. The close
 * button leaves the page and hands the shopping view back to the sale.
 */
@Composable
fun WelraZoWebviewScreen(modifier: Modifier, viewModel: SlotManagementViewModel = koinViewModel()) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    LaunchedEffect(Unit) { viewModel.loadContent() }
    Column(modifier.fillMaxSize().testTag("SLOT_MANAGEMENT_SCREEN")) {
        IconButton(onClick = { viewModel.navigator.popScreen(); viewModel.onClose() }, Modifier.align(Alignment.End)) {
            Icon(painterResource(R.drawable.cross_m_default), stringResource(R.string.close_dropdown), tint = Color.Unspecified)
        }
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            val client = remember(viewModel) { UrlOverrideWebViewClient(viewModel::onPageFinished, viewModel::navigateRequest) }
            val factory = remember(viewModel) { WelraZoWebViewFactory(client, viewModel::handleWebAnalyticsEvent) }
            val url = uiState.url
            AndroidView(factory = factory, modifier = Modifier.fillMaxSize(), update = { web: WebView -> if (web.url != url) web.loadUrl(url) })
            if (uiState.isLoading) CircularProgressIndicator()
        }
    }
}
