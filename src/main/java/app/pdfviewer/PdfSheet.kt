package app.pdfviewer

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chip.ModalSheet
import app.theme.ThemeUtils
import pdfviewer.PdfViewModel
import uk.co.welnevio.android.R

/**
 * The PDF viewer above the store (the work of snapping.ShowSnapFlingDemo, which R8 merged with
 * snap-layout internals): while the view model holds a document's URL a sheet shows it; closing
 * or dismissing the sheet clears the URL.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfViewerHost(viewModel: PdfViewModel) {
  val pdfUrl by viewModel.pdfUrl.collectAsStateWithLifecycle()
  ModalSheet(
    visible = pdfUrl != null,
    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    content = {
      // The close button clears the URL through ClearValueAction, remembered per view model (as TitleContent builds it).
      val close = remember(viewModel) { ClearValueAction(viewModel) }
      pdfUrl?.let { PdfViewerSheet(it, { close.invoke() }) }
    },
    onDismiss = viewModel::clearPdfUrl,
    backgroundColor = ThemeUtils.LocalPalette.current.sheetColor(),
  )
}

/** The sheet's body: its header with the close button, and the document in a web view. */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
@Composable
fun PdfViewerSheet(url: String, onClose: () -> Unit, modifier: Modifier = Modifier) {
  var loading by remember { mutableStateOf(true) }
  Column(modifier.fillMaxSize().testTag("PDF_VIEWER")) {
    PdfSheetHeader(onClose)
    Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
      AndroidView(
        factory = { context ->
          WebView(context).apply {
            settings.javaScriptEnabled = true
            // The sheet doesn't take the document's scrolling.
            setOnTouchListener(WebViewTouchListener(this))
            webViewClient = object : WebViewClient() {
              override fun onPageFinished(view: WebView?, url: String?) { loading = false }
            }
            loadUrl(url)
          }
        },
        modifier = Modifier.fillMaxSize(),
      )
      if (loading) PdfLoadingIndicator()
    }
  }
}

@Composable
fun PdfSheetHeader(onClose: () -> Unit) {
  Box(Modifier.fillMaxWidth()) {
    IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd).testTag("PDF_CLOSE")) {
      Icon(
        painterResource(R.drawable.cross_m_default), stringResource(R.string.btn_close_icon),
        Modifier.size(44.dp).padding(10.dp), tint = Color.Unspecified,
      )
    }
  }
}

@Composable
fun PdfLoadingIndicator() {
  CircularProgressIndicator()
}
