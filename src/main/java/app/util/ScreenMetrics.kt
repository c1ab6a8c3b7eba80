/*
 * Converts dp to pixels and caches a screen rectangle in pixels for layout math. updateScreenRect
 * must run before getScreenRect or getAspectRect, since both read a lateinit field that throws
 * until it is set.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import kotlin.math.roundToInt

object ScreenMetrics {

    private lateinit var screenRectPx: Rect

    /**
     * Fetched once on first use; dpToPx instead reads fresh metrics on every call.
     */
    private val displayMetrics by lazy {
        Resources.getSystem().displayMetrics
    }

    fun dpToPx(dp: Int): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Scales by densityDpi over the 160 baseline; at 480 dpi, 10 dp gives 30.0 px.
        val px = dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        return px
    }

    fun dpToPxInt(dp: Number): Int {
        // Rounds to the nearest pixel; at density 2.75, 5 dp is 13.75 and becomes 14.
        return (dp.toFloat() * displayMetrics.density).roundToInt()
    }

    fun getScreenRect(): Rect {
        return screenRectPx
    }

    fun updateScreenRect(context: Context) {
        // On API 35 and later, height drops the top cutout inset and the bottom system bar inset,
        // even while those bars are hidden; width stays the full window width.
        if (Build.VERSION.SDK_INT >= 35) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val insets = windowMetrics.windowInsets
            val systemBars = insets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            val cutouts = insets.getInsetsIgnoringVisibility(
                WindowInsets.Type.displayCutout()
            )
            screenRectPx = Rect(
                0,
                0,
                bounds.width(),
                bounds.height() - cutouts.top - systemBars.bottom
            )
        } else {
            // Older versions take the resource display metrics as they are.
            val displayMetrics = context.resources.displayMetrics
            screenRectPx = Rect(
                0,
                0,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels
            )
        }
    }

    fun getAspectRect(): Rect {
        val ratio = 16f / 9f
        // Compares height over width with 16:9; a 1080x2400 screen gives 2.22, so it counts as
        // tall.
        val isTall = screenRectPx.height().toFloat() / screenRectPx.width() >= ratio
        return if (isTall) {
            // Tall screens keep full width and crop height: 1080 wide gives 1920 high.
            Rect(0, 0, screenRectPx.width(), (screenRectPx.width() * ratio).toInt())
        } else {
            // Otherwise full height is kept and width shrinks: 1080 high gives 607 wide after
            // truncation.
            Rect(0, 0, (screenRectPx.height() / ratio).toInt(), screenRectPx.height())
        }
    }
}
