package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The seasons brand's palette: the default tokens, with its own green on the top bar and the
 * selected-icon tint.
 */
object SeasonsColors : ThemeColors by DefaultColors {
    private val accent = Color(0xFF2F4F3E)

    override fun tokenLowerC1() = accent
    override fun tokenLowerW1() = accent
}
