package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens; the review item passes them straight to its colour
 * parameters. Adding or removing a member here forces a matching change in every implementation.
 * Upper-case groups each have a base, 0 and 1 variant.
 */
interface ThemeColors {
    fun tokenA(): Color

    fun tokenA0(): Color

    fun tokenA1(): Color

    fun tokenB(): Color

    fun tokenB0(): Color

    fun tokenB1(): Color

    fun tokenC(): Color

    fun tokenC0(): Color

    fun tokenC1(): Color

    fun tokenD(): Color

    fun tokenD0(): Color

    fun tokenD1(): Color

    fun tokenE(): Color

    fun tokenE0(): Color

    fun tokenE1(): Color

    fun tokenF(): Color

    fun tokenF0(): Color

    fun tokenF1(): Color

    fun tokenG(): Color

    fun tokenG0(): Color

    fun tokenG1(): Color

    fun tokenH(): Color

    fun tokenH0(): Color

    fun tokenH1(): Color

    fun tokenI(): Color

    fun tokenI0(): Color

    fun tokenI1(): Color

    fun tokenJ(): Color

    fun tokenJ0(): Color

    fun tokenJ1(): Color

    fun tokenK(): Color

    fun tokenK0(): Color

    fun tokenK1(): Color

    fun tokenL(): Color

    fun tokenL0(): Color

    fun tokenL1(): Color

    fun tokenM(): Color

    fun tokenM0(): Color

    fun tokenM1(): Color

    fun tokenN(): Color

    fun tokenN0(): Color

    fun tokenN1(): Color

    fun tokenO(): Color

    fun tokenO0(): Color

    fun tokenO1(): Color

    fun tokenP(): Color

    fun tokenP0(): Color

    fun tokenP1(): Color

    fun tokenQ(): Color

    fun tokenQ0(): Color

    /**
     * Text colour of the product review item.
     */
    fun tokenQ1(): Color

    fun tokenR(): Color

    fun tokenR0(): Color

    fun tokenR1(): Color

    fun tokenS(): Color

    fun tokenS0(): Color

    fun tokenS1(): Color

    fun tokenT(): Color

    fun tokenT0(): Color

    fun tokenT1(): Color

    fun tokenU(): Color

    fun tokenU0(): Color

    fun tokenU1(): Color

    fun tokenV(): Color

    fun tokenV0(): Color

    fun tokenV1(): Color

    fun tokenW(): Color

    fun tokenW0(): Color

    fun tokenW1(): Color

    fun tokenX(): Color

    fun tokenX0(): Color

    fun tokenX1(): Color

    fun tokenY(): Color

    fun tokenY0(): Color

    fun tokenY1(): Color

    fun tokenZ(): Color

    fun tokenZ0(): Color

    fun tokenZ1(): Color

    /**
     * Lower-case groups A through H carry an extra 2 variant beyond base, 0 and 1.
     */
    fun tokenLowerA(): Color

    fun tokenLowerA0(): Color

    fun tokenLowerA1(): Color

    fun tokenLowerA2(): Color

    fun tokenLowerB(): Color

    fun tokenLowerB0(): Color

    fun tokenLowerB1(): Color

    fun tokenLowerB2(): Color

    fun tokenLowerC(): Color

    fun tokenLowerC0(): Color

    fun tokenLowerC1(): Color

    fun tokenLowerC2(): Color

    fun tokenLowerD(): Color

    fun tokenLowerD0(): Color

    fun tokenLowerD1(): Color

    fun tokenLowerD2(): Color

    fun tokenLowerE(): Color

    fun tokenLowerE0(): Color

    fun tokenLowerE1(): Color

    fun tokenLowerE2(): Color

    fun tokenLowerF(): Color

    fun tokenLowerF0(): Color

    fun tokenLowerF1(): Color

    fun tokenLowerF2(): Color

    fun tokenLowerG(): Color

    fun tokenLowerG0(): Color

    /**
     * Colour of the divider drawn after each product review item.
     */
    fun tokenLowerG1(): Color

    fun tokenLowerG2(): Color

    fun tokenLowerH(): Color

    fun tokenLowerH0(): Color

    fun tokenLowerH1(): Color

    fun tokenLowerH2(): Color

    /**
     * From this group through Z, lower-case groups stop at the 1 variant.
     */
    fun tokenLowerI(): Color

    fun tokenLowerI0(): Color

    fun tokenLowerI1(): Color

    fun tokenLowerJ(): Color

    fun tokenLowerJ0(): Color

    fun tokenLowerJ1(): Color

    fun tokenLowerK(): Color

    fun tokenLowerK0(): Color

    fun tokenLowerK1(): Color

    fun tokenLowerL(): Color

    fun tokenLowerL0(): Color

    fun tokenLowerL1(): Color

    fun tokenLowerM(): Color

    fun tokenLowerM0(): Color

    fun tokenLowerM1(): Color

    fun tokenLowerN(): Color

    fun tokenLowerN0(): Color

    fun tokenLowerN1(): Color

    fun tokenLowerO(): Color

    fun tokenLowerO0(): Color

    fun tokenLowerO1(): Color

    fun tokenLowerP(): Color

    fun tokenLowerP0(): Color

    fun tokenLowerP1(): Color

    fun tokenLowerQ(): Color

    fun tokenLowerQ0(): Color

    fun tokenLowerQ1(): Color

    fun tokenLowerR(): Color

    fun tokenLowerR0(): Color

    fun tokenLowerR1(): Color

    fun tokenLowerS(): Color

    fun tokenLowerS0(): Color

    fun tokenLowerS1(): Color

    fun tokenLowerT(): Color

    fun tokenLowerT0(): Color

    fun tokenLowerT1(): Color

    fun tokenLowerU(): Color

    fun tokenLowerU0(): Color

    fun tokenLowerU1(): Color

    fun tokenLowerV(): Color

    fun tokenLowerV0(): Color

    fun tokenLowerV1(): Color

    fun tokenLowerW(): Color

    fun tokenLowerW0(): Color

    fun tokenLowerW1(): Color

    fun tokenLowerX(): Color

    fun tokenLowerX0(): Color

    fun tokenLowerX1(): Color

    fun tokenLowerY(): Color

    fun tokenLowerY0(): Color

    fun tokenLowerY1(): Color

    fun tokenLowerZ(): Color

    fun tokenLowerZ0(): Color

    fun tokenLowerZ1(): Color

    /**
     * Colour behind the status bar: the top bar's background token.
     */
    fun statusBarColor(): Color = tokenLowerW1()

    /**
     * Colour behind the navigation bar: the bottom navigation's surface token.
     */
    fun navigationBarColor(): Color = tokenL0()
}
