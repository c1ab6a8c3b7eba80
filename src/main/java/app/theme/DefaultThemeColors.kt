package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The default brand's colour tokens. In each group the base token is the surface grey, the 0 token
 * the page background and the 1 and 2 tokens the content drawn on them. Tokens R to Y carry the
 * status colours (secondary and disabled text, sale, success, warning, info, border, scrim and
 * their backgrounds), tokenQ1 the text, tokenLowerG1 the divider and tokenLowerW1 the black top
 * bar; ThemeColorRoles names them.
 */
object DefaultThemeColors {
    private val surface = Color(0xFFF5F5F5)
    private val background = Color(0xFFFFFFFF)
    private val content = Color(0xFF222222)
    private val text = Color(0xFF222222)
    private val divider = Color(0xFFDDDDDD)
    private val onAccent = Color(0xFFFFFFFF)
    private val secondaryText = Color(0xFF666666)
    private val disabled = Color(0xFF999999)
    private val sale = Color(0xFFD0021B)
    private val success = Color(0xFF2E7D32)
    private val warning = Color(0xFFB26A00)
    private val info = Color(0xFF1565C0)
    private val border = Color(0xFFCCCCCC)
    private val scrim = Color(0x80000000)
    private val warningBackground = Color(0xFFFFF4E5)
    private val infoBackground = Color(0xFFE8F0FB)
    private val saleBackground = Color(0xFFFDECEE)

    /**
     * The dark colour that VIPTheme keeps for its five seed tokens.
     */
    val baseSeed = Color(0xFF000000)

    /**
     * The sale red that tokenZ returns.
     */
    val altSeed = Color(0xFFD0021B)
    val tokenA = surface
    val tokenA0 = background
    val tokenA1 = content
    val tokenB = surface
    val tokenB0 = background
    val tokenB1 = content
    val tokenC = surface
    val tokenC0 = background
    val tokenC1 = content
    val tokenD = surface
    val tokenD0 = background
    val tokenD1 = content
    val tokenE = surface
    val tokenE0 = baseSeed
    val tokenE1 = content
    val tokenF = surface
    val tokenF0 = background
    val tokenF1 = content
    val tokenG = surface
    val tokenG0 = background
    val tokenG1 = content
    val tokenH = surface
    val tokenH0 = background
    val tokenH1 = content
    val tokenI = surface
    val tokenI0 = background
    val tokenI1 = content
    val tokenJ = surface
    val tokenJ0 = background
    val tokenJ1 = content
    val tokenK = surface
    val tokenK0 = background
    val tokenK1 = content
    val tokenL = surface
    val tokenL0 = background
    val tokenL1 = content
    val tokenM = surface
    val tokenM0 = background
    val tokenM1 = content
    val tokenN = surface
    val tokenN0 = background
    val tokenN1 = content
    val tokenO = surface
    val tokenO0 = background
    val tokenO1 = content
    val tokenP = baseSeed
    val tokenP0 = background
    val tokenP1 = content
    val tokenQ = surface
    val tokenQ0 = background
    val tokenQ1 = text
    val tokenR = surface
    val tokenR0 = warningBackground
    val tokenR1 = secondaryText
    val tokenS = surface
    val tokenS0 = infoBackground
    val tokenS1 = disabled
    val tokenT = surface
    val tokenT0 = background
    val tokenT1 = sale
    val tokenU = surface
    val tokenU0 = saleBackground
    val tokenU1 = success
    val tokenV = surface
    val tokenV0 = background
    val tokenV1 = warning
    val tokenW = surface
    val tokenW0 = background
    val tokenW1 = info
    val tokenX = surface
    val tokenX0 = background
    val tokenX1 = border
    val tokenY = scrim
    val tokenY0 = background
    val tokenY1 = content
    val tokenZ = altSeed
    val tokenZ0 = background
    val tokenZ1 = content
    val tokenLowerA = surface
    val tokenLowerA0 = background
    val tokenLowerA1 = content
    val tokenLowerA2 = content
    val tokenLowerB = surface
    val tokenLowerB0 = baseSeed
    val tokenLowerB1 = content
    val tokenLowerB2 = content
    val tokenLowerC = onAccent
    val tokenLowerC0 = background
    val tokenLowerC1 = content
    val tokenLowerC2 = content
    val tokenLowerD = surface
    val tokenLowerD0 = background
    val tokenLowerD1 = content
    val tokenLowerD2 = baseSeed
    val tokenLowerE = surface
    val tokenLowerE0 = background
    val tokenLowerE1 = content
    val tokenLowerE2 = content
    val tokenLowerF = surface
    val tokenLowerF0 = background
    val tokenLowerF1 = content
    val tokenLowerF2 = content
    val tokenLowerG = surface
    val tokenLowerG0 = background
    val tokenLowerG1 = divider
    val tokenLowerG2 = content
    val tokenLowerH = surface
    val tokenLowerH0 = background
    val tokenLowerH1 = content
    val tokenLowerH2 = content
    val tokenLowerI = surface
    val tokenLowerI0 = background
    val tokenLowerI1 = baseSeed
    val tokenLowerJ = surface
    val tokenLowerJ0 = background
    val tokenLowerJ1 = content
    val tokenLowerK = surface
    val tokenLowerK0 = background
    val tokenLowerK1 = content
    val tokenLowerL = surface
    val tokenLowerL0 = background
    val tokenLowerL1 = content
    val tokenLowerM = surface
    val tokenLowerM0 = background
    val tokenLowerM1 = onAccent
    val tokenLowerN = surface
    val tokenLowerN0 = background
    val tokenLowerN1 = content
    val tokenLowerO = surface
    val tokenLowerO0 = background
    val tokenLowerO1 = content
    val tokenLowerP = surface
    val tokenLowerP0 = background
    val tokenLowerP1 = content
    val tokenLowerQ = surface
    val tokenLowerQ0 = background
    val tokenLowerQ1 = content
    val tokenLowerR = surface
    val tokenLowerR0 = background
    val tokenLowerR1 = content
    val tokenLowerS = surface
    val tokenLowerS0 = background
    val tokenLowerS1 = content
    val tokenLowerT = surface
    val tokenLowerT0 = background
    val tokenLowerT1 = content
    val tokenLowerU = surface
    val tokenLowerU0 = background
    val tokenLowerU1 = content
    val tokenLowerV = surface
    val tokenLowerV0 = background
    val tokenLowerV1 = content
    val tokenLowerW = surface
    val tokenLowerW0 = background
    val tokenLowerW1 = baseSeed
    val tokenLowerX = surface
    val tokenLowerX0 = background
    val tokenLowerX1 = content
    val tokenLowerY = surface
    val tokenLowerY0 = background
    val tokenLowerY1 = content
    val tokenLowerZ = surface
    val tokenLowerZ0 = background
    val tokenLowerZ1 = content
}
