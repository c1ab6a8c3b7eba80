/*
 * Looks up splash-screen attributes in a MainActivity's theme, then switches the activity to the
 * theme that postSplashScreenTheme names. applySplashTheme does the lookups and ends by calling
 * applyPostSplashTheme, and subclasses may override either method. One TypedValue is reused for
 * every lookup, so each resolve overwrites the last.
 */
package splash

import android.content.res.Resources
import android.util.TypedValue
import uk.co.welnevio.android.MainActivity
import uk.co.welnevio.android.R

open class SplashScreenBase(
  protected val context: Any,
) {
  open fun applySplashTheme() {
    // The context must be a MainActivity, or the cast throws ClassCastException.
    TypedValue().let { typedValue ->
      val theme = (context as MainActivity).theme

      theme.resolveAttribute(
        R.attr.windowSplashScreenBackground,
        typedValue,
        true,
      )

      // Get the Drawable
      if (theme.resolveAttribute(
          R.attr.windowSplashScreenAnimatedIcon,
          typedValue,
          true,
        )
      ) {
        theme.getDrawable(
          typedValue.resourceId,
        )
      }

      theme.resolveAttribute(
        R.attr.splashScreenIconSize,
        typedValue,
        true,
      )

      // Passes the shared TypedValue on, and applyPostSplashTheme overwrites it before reading it.
      applyPostSplashTheme(theme, typedValue)
    }
  }

  /**
   * Resolves the post splash screen theme, so after a splash screen theme, the activity
   * must set the app's previous theme.
   */
  protected open fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
      val postSplashScreenThemeResId = typedValue.resourceId
      // Resource id 0 means no resource, so the theme is set only for a nonzero id.
      if (postSplashScreenThemeResId != 0)
        (context as MainActivity).setTheme(postSplashScreenThemeResId)
    }
  }
}
