package splash

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import uk.co.welnevio.android.MainActivity

/**
 * Splash screen handling on API 31+.
 *
 * [applySplashTheme] switches the activity to the post splash screen theme and registers a
 * [SplashScreenListener] on the decor view to observe the system splash screen view.
 */
@RequiresApi(Build.VERSION_CODES.S)
class SplashScreenV31(activity: MainActivity): SplashScreenBase(activity) {
  val listener = SplashScreenListener(activity)

  override fun applySplashTheme()
  {
    // Smart-casts context so that theme and window are reachable below. Any other type throws
    // ClassCastException.
    context as MainActivity
    context.theme.let { theme ->
      applyPostSplashTheme(theme, TypedValue())
      // Registered after the post splash theme is applied. The listener removes itself once the
      // splash view is added.
      context.window.decorView.let(ViewGroup::class.java::cast).setOnHierarchyChangeListener(listener)
    }
  }
}
