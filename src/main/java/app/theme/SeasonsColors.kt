package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The seasons brand's palette: the default tokens, with its own green on the top bar and the
 * selected-icon tint.
 */
object SeasonsColors : DefaultColorTokens() {
    private val green = Color(0xFF2F4F3E)

    override fun tokenLowerC1() = green
    override fun tokenLowerW1() = green
}
