package render

import f4.n1_2

object AlphaModifiers {
    @JvmStatic
    fun applyAlpha(modifier: androidx.compose.ui.Modifier, alpha: Float): androidx.compose.ui.Modifier {
        // An alpha of exactly 0 returns the modifier as is.
        if (alpha == 0f) return modifier
        return n1_2.c(modifier, 0f, alpha, null, 524031)
    }
}
