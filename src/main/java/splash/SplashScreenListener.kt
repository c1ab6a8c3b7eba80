package splash

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import androidx.annotation.RequiresApi
import uk.co.welnevio.android.MainActivity

/**
 * A listener to observe view hierarchy changes.
 *
 * It waits for the [SplashScreenView] to be attached, computes the system window insets
 * of its root view and then removes itself from the decor view.
 *
 * @param activity The [MainActivity] instance, used to access the window and its decor view.
 */
@RequiresApi(Build.VERSION_CODES.S)

class SplashScreenListener
(
  private val activity: MainActivity,
)
: ViewGroup.OnHierarchyChangeListener
{
  override fun onChildViewAdded(
    parent: View,
    child: View,
  ) {
    // Only a SplashScreenView triggers work. Other children added to the decor view are ignored.
    when (child) {
      is SplashScreenView -> {
        val insets: WindowInsets = WindowInsets.Builder().build()

        val rect = Rect(
          Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE,
        )

        if (insets === child.rootView.computeSystemWindowInsets(
            insets,
            rect,
          )
        ) {
          rect.isEmpty()
        }

        // Unregisters itself after the first splash view, so later hierarchy changes are not
        // observed.
        activity.window.decorView.let(ViewGroup::class.java::cast).setOnHierarchyChangeListener(null)
      }
      else -> { /* Do nothing */ }
    }
  }

  // Empty on purpose: the interface requires both callbacks.
  override fun onChildViewRemoved(
    parent: View,
    child: View,
  ) {
    /* This is required */
  }
}
