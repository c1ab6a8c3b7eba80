package app.util2

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import java.util.Locale
import locale.LocaleDataProvider

@Composable
fun ProvideLocale(localeDataProvider: LocaleDataProvider, content: @Composable () -> Unit) {
  val locale: State<Locale> = remember { derivedStateOf { localeDataProvider.locale } }
  val activity = LocalActivity.current as Activity

  Locale.setDefault(locale.value)

  val configuration = LocalConfiguration.current
  configuration.setLocale(locale.value)
  configuration.setLayoutDirection(locale.value)

  val context = LocalContext.current.createConfigurationContext(configuration)
  val layoutDirection = when (localeDataProvider.isRtl()) {
    true -> LayoutDirection.Rtl
    false -> LayoutDirection.Ltr
  }

  CompositionLocalProvider(
    LocalConfiguration provides configuration,
    LocalContext provides context,
    LocalLayoutDirection provides layoutDirection,
    LocalActivity provides activity
  ) {
    content()
  }
}
