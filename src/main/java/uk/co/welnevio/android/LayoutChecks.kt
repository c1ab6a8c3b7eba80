/*
 * Answers whether the current theme's background and surface colours count as light, and holds a
 * ViewModelStoreOwner that lives as long as the object.
 */
package uk.co.welnevio.android

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.ThemeUtils.LocalPalette

object LayoutChecks {

    /**
     * A single owner whose store lasts as long as LayoutChecks, independent of any activity or
     * fragment lifecycle.
     */
    val storeOwner = ViewModelStoreHolder()

    class ViewModelStoreHolder : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    /**
     * Reads LocalPalette.current, so it must be called during composition. Luminance runs from 0
     * to 1 and only values strictly above 0.5 count as light: white returns true, and a colour at
     * exactly 0.5 returns false.
     */
    @Composable
    fun isBackgroundLight(): Boolean {
        return LocalPalette.current.backgroundColor().luminance() > 0.5F
    }

    /**
     * Uses the same strict 0.5 threshold as isBackgroundLight, applied to the surface colour.
     */
    @Composable
    fun isSurfaceLight(): Boolean {
        return LocalPalette.current.surfaceColor().luminance() > 0.5F
    }
}
