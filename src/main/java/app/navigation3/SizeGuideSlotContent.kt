package app.navigation3

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.appcontrol.AppControlState
import app.biometricauth.AppModeCookies
import app.webview3.AppRoute
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import navigation3.NavigationManager
import navigation3.Screen
import uk.co.welnevio.android.R

/**
 * The checkout entry: the website's app checkout (AppRoute.CHECKOUT on the realm's website base
 * URL, or the web address of the checkout link that opened it) in a web view that carries the
 * app-mode cookies, with a spinner while a page loads and a close button that leaves the checkout.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun SizeGuideSlotContent(modifier: Modifier, navController: NavigationManager) {
  val url = remember {
    // A checkout link (Screen.Checkout's deep link) opens where it points when it is a web address.
    val screen = navController.backStacks.value[navController.currentTab.value]?.lastOrNull { it is Screen.Checkout } as Screen.Checkout?
    screen?.deeplink?.takeIf { it.startsWith("http://", true) || it.startsWith("https://", true) } ?: URLBuilder(AppControlState.realmConfig(AppControlState.currentCardType()).baseUrls.website.url)
      .appendPathSegments(AppRoute.CHECKOUT.route).buildString()
  }
  var loading by remember { mutableStateOf(true) }
  val context = LocalContext.current
  val webView = remember {
    WebView(context).apply {
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { loading = true }
        override fun onPageFinished(view: WebView?, url: String?) { loading = false }
      }
      AppModeCookies.setAppModeCookies(url)
      loadUrl(url)
    }
  }
  Column(modifier.fillMaxSize().testTag("CHECKOUT_SCREEN")) {
    IconButton(onClick = { navController.popScreen() }, Modifier.align(Alignment.End).testTag("CHECKOUT_CLOSE")) {
      Icon(painterResource(R.drawable.cross_m_default), stringResource(R.string.close_dropdown), tint = Color.Unspecified)
    }
    Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
      AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
      if (loading) CircularProgressIndicator()
    }
  }
}
