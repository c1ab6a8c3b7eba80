package app.ui.design

import android.content.res.Configuration
import androidx.window.core.layout.WindowSizeClass

/**
 * Decides the rail layout for isRailLayout: the given window size class, or else the one the
 * configuration's screen size falls in, is at least of medium width (600dp).
 */
internal class RailLayoutProvider(
    private val config: Configuration,
    private val navigationType: WindowSizeClass?
) : () -> Boolean {

    override fun invoke(): Boolean {
        val sizeClass = navigationType
            ?: WindowSizeClass.compute(config.screenWidthDp.toFloat(), config.screenHeightDp.toFloat())
        return sizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND)
    }
}
