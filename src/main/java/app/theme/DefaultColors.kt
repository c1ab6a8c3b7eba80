package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The default palette that LocalPalette starts with: every token reads DefaultThemeColors.
 */
object DefaultColors : DefaultColorTokens()

/**
 * The default tokens, open so that a brand palette (SeasonsColors) overrides a few of them and the
 * colour roles of ThemeColors, which read the tokens, follow its overrides.
 */
open class DefaultColorTokens : ThemeColors {
    /**
     * The VIP colours that TabThemeSection uses when no partner colour is given: a gold background
     * and the dark text drawn on it.
     */
    val vipPrimary = Color(0xFFC9A96E)
    val vipSecondary = Color(0xFF000000)

    override fun tokenA() = DefaultThemeColors.tokenA

    override fun tokenA0() = DefaultThemeColors.tokenA0

    override fun tokenA1() = DefaultThemeColors.tokenA1

    override fun tokenB() = DefaultThemeColors.tokenB

    override fun tokenB0() = DefaultThemeColors.tokenB0

    override fun tokenB1() = DefaultThemeColors.tokenB1

    override fun tokenC() = DefaultThemeColors.tokenC

    override fun tokenC0() = DefaultThemeColors.tokenC0

    override fun tokenC1() = DefaultThemeColors.tokenC1

    override fun tokenD() = DefaultThemeColors.tokenD

    override fun tokenD0() = DefaultThemeColors.tokenD0

    override fun tokenD1() = DefaultThemeColors.tokenD1

    override fun tokenE() = DefaultThemeColors.tokenE

    override fun tokenE0() = DefaultThemeColors.tokenE0

    override fun tokenE1() = DefaultThemeColors.tokenE1

    override fun tokenF() = DefaultThemeColors.tokenF

    override fun tokenF0() = DefaultThemeColors.tokenF0

    override fun tokenF1() = DefaultThemeColors.tokenF1

    override fun tokenG() = DefaultThemeColors.tokenG

    override fun tokenG0() = DefaultThemeColors.tokenG0

    override fun tokenG1() = DefaultThemeColors.tokenG1

    override fun tokenH() = DefaultThemeColors.tokenH

    override fun tokenH0() = DefaultThemeColors.tokenH0

    override fun tokenH1() = DefaultThemeColors.tokenH1

    override fun tokenI() = DefaultThemeColors.tokenI

    override fun tokenI0() = DefaultThemeColors.tokenI0

    override fun tokenI1() = DefaultThemeColors.tokenI1

    override fun tokenJ() = DefaultThemeColors.tokenJ

    override fun tokenJ0() = DefaultThemeColors.tokenJ0

    override fun tokenJ1() = DefaultThemeColors.tokenJ1

    override fun tokenK() = DefaultThemeColors.tokenK

    override fun tokenK0() = DefaultThemeColors.tokenK0

    override fun tokenK1() = DefaultThemeColors.tokenK1

    override fun tokenL() = DefaultThemeColors.tokenL

    override fun tokenL0() = DefaultThemeColors.tokenL0

    override fun tokenL1() = DefaultThemeColors.tokenL1

    override fun tokenM() = DefaultThemeColors.tokenM

    override fun tokenM0() = DefaultThemeColors.tokenM0

    override fun tokenM1() = DefaultThemeColors.tokenM1

    override fun tokenN() = DefaultThemeColors.tokenN

    override fun tokenN0() = DefaultThemeColors.tokenN0

    override fun tokenN1() = DefaultThemeColors.tokenN1

    override fun tokenO() = DefaultThemeColors.tokenO

    override fun tokenO0() = DefaultThemeColors.tokenO0

    override fun tokenO1() = DefaultThemeColors.tokenO1

    override fun tokenP() = DefaultThemeColors.tokenP

    override fun tokenP0() = DefaultThemeColors.tokenP0

    override fun tokenP1() = DefaultThemeColors.tokenP1

    override fun tokenQ() = DefaultThemeColors.tokenQ

    override fun tokenQ0() = DefaultThemeColors.tokenQ0

    override fun tokenQ1() = DefaultThemeColors.tokenQ1

    override fun tokenR() = DefaultThemeColors.tokenR

    override fun tokenR0() = DefaultThemeColors.tokenR0

    override fun tokenR1() = DefaultThemeColors.tokenR1

    override fun tokenS() = DefaultThemeColors.tokenS

    override fun tokenS0() = DefaultThemeColors.tokenS0

    override fun tokenS1() = DefaultThemeColors.tokenS1

    override fun tokenT() = DefaultThemeColors.tokenT

    override fun tokenT0() = DefaultThemeColors.tokenT0

    override fun tokenT1() = DefaultThemeColors.tokenT1

    override fun tokenU() = DefaultThemeColors.tokenU

    override fun tokenU0() = DefaultThemeColors.tokenU0

    override fun tokenU1() = DefaultThemeColors.tokenU1

    override fun tokenV() = DefaultThemeColors.tokenV

    override fun tokenV0() = DefaultThemeColors.tokenV0

    override fun tokenV1() = DefaultThemeColors.tokenV1

    override fun tokenW() = DefaultThemeColors.tokenW

    override fun tokenW0() = DefaultThemeColors.tokenW0

    override fun tokenW1() = DefaultThemeColors.tokenW1

    override fun tokenX() = DefaultThemeColors.tokenX

    override fun tokenX0() = DefaultThemeColors.tokenX0

    override fun tokenX1() = DefaultThemeColors.tokenX1

    override fun tokenY() = DefaultThemeColors.tokenY

    override fun tokenY0() = DefaultThemeColors.tokenY0

    override fun tokenY1() = DefaultThemeColors.tokenY1

    override fun tokenZ() = DefaultThemeColors.tokenZ

    override fun tokenZ0() = DefaultThemeColors.tokenZ0

    override fun tokenZ1() = DefaultThemeColors.tokenZ1

    override fun tokenLowerA() = DefaultThemeColors.tokenLowerA

    override fun tokenLowerA0() = DefaultThemeColors.tokenLowerA0

    override fun tokenLowerA1() = DefaultThemeColors.tokenLowerA1

    override fun tokenLowerA2() = DefaultThemeColors.tokenLowerA2

    override fun tokenLowerB() = DefaultThemeColors.tokenLowerB

    override fun tokenLowerB0() = DefaultThemeColors.tokenLowerB0

    override fun tokenLowerB1() = DefaultThemeColors.tokenLowerB1

    override fun tokenLowerB2() = DefaultThemeColors.tokenLowerB2

    override fun tokenLowerC() = DefaultThemeColors.tokenLowerC

    override fun tokenLowerC0() = DefaultThemeColors.tokenLowerC0

    override fun tokenLowerC1() = DefaultThemeColors.tokenLowerC1

    override fun tokenLowerC2() = DefaultThemeColors.tokenLowerC2

    override fun tokenLowerD() = DefaultThemeColors.tokenLowerD

    override fun tokenLowerD0() = DefaultThemeColors.tokenLowerD0

    override fun tokenLowerD1() = DefaultThemeColors.tokenLowerD1

    override fun tokenLowerD2() = DefaultThemeColors.tokenLowerD2

    override fun tokenLowerE() = DefaultThemeColors.tokenLowerE

    override fun tokenLowerE0() = DefaultThemeColors.tokenLowerE0

    override fun tokenLowerE1() = DefaultThemeColors.tokenLowerE1

    override fun tokenLowerE2() = DefaultThemeColors.tokenLowerE2

    override fun tokenLowerF() = DefaultThemeColors.tokenLowerF

    override fun tokenLowerF0() = DefaultThemeColors.tokenLowerF0

    override fun tokenLowerF1() = DefaultThemeColors.tokenLowerF1

    override fun tokenLowerF2() = DefaultThemeColors.tokenLowerF2

    override fun tokenLowerG() = DefaultThemeColors.tokenLowerG

    override fun tokenLowerG0() = DefaultThemeColors.tokenLowerG0

    override fun tokenLowerG1() = DefaultThemeColors.tokenLowerG1

    override fun tokenLowerG2() = DefaultThemeColors.tokenLowerG2

    override fun tokenLowerH() = DefaultThemeColors.tokenLowerH

    override fun tokenLowerH0() = DefaultThemeColors.tokenLowerH0

    override fun tokenLowerH1() = DefaultThemeColors.tokenLowerH1

    override fun tokenLowerH2() = DefaultThemeColors.tokenLowerH2

    override fun tokenLowerI() = DefaultThemeColors.tokenLowerI

    override fun tokenLowerI0() = DefaultThemeColors.tokenLowerI0

    override fun tokenLowerI1() = DefaultThemeColors.tokenLowerI1

    override fun tokenLowerJ() = DefaultThemeColors.tokenLowerJ

    override fun tokenLowerJ0() = DefaultThemeColors.tokenLowerJ0

    override fun tokenLowerJ1() = DefaultThemeColors.tokenLowerJ1

    override fun tokenLowerK() = DefaultThemeColors.tokenLowerK

    override fun tokenLowerK0() = DefaultThemeColors.tokenLowerK0

    override fun tokenLowerK1() = DefaultThemeColors.tokenLowerK1

    override fun tokenLowerL() = DefaultThemeColors.tokenLowerL

    override fun tokenLowerL0() = DefaultThemeColors.tokenLowerL0

    override fun tokenLowerL1() = DefaultThemeColors.tokenLowerL1

    override fun tokenLowerM() = DefaultThemeColors.tokenLowerM

    override fun tokenLowerM0() = DefaultThemeColors.tokenLowerM0

    override fun tokenLowerM1() = DefaultThemeColors.tokenLowerM1

    override fun tokenLowerN() = DefaultThemeColors.tokenLowerN

    override fun tokenLowerN0() = DefaultThemeColors.tokenLowerN0

    override fun tokenLowerN1() = DefaultThemeColors.tokenLowerN1

    override fun tokenLowerO() = DefaultThemeColors.tokenLowerO

    override fun tokenLowerO0() = DefaultThemeColors.tokenLowerO0

    override fun tokenLowerO1() = DefaultThemeColors.tokenLowerO1

    override fun tokenLowerP() = DefaultThemeColors.tokenLowerP

    override fun tokenLowerP0() = DefaultThemeColors.tokenLowerP0

    override fun tokenLowerP1() = DefaultThemeColors.tokenLowerP1

    override fun tokenLowerQ() = DefaultThemeColors.tokenLowerQ

    override fun tokenLowerQ0() = DefaultThemeColors.tokenLowerQ0

    override fun tokenLowerQ1() = DefaultThemeColors.tokenLowerQ1

    override fun tokenLowerR() = DefaultThemeColors.tokenLowerR

    override fun tokenLowerR0() = DefaultThemeColors.tokenLowerR0

    override fun tokenLowerR1() = DefaultThemeColors.tokenLowerR1

    override fun tokenLowerS() = DefaultThemeColors.tokenLowerS

    override fun tokenLowerS0() = DefaultThemeColors.tokenLowerS0

    override fun tokenLowerS1() = DefaultThemeColors.tokenLowerS1

    override fun tokenLowerT() = DefaultThemeColors.tokenLowerT

    override fun tokenLowerT0() = DefaultThemeColors.tokenLowerT0

    override fun tokenLowerT1() = DefaultThemeColors.tokenLowerT1

    override fun tokenLowerU() = DefaultThemeColors.tokenLowerU

    override fun tokenLowerU0() = DefaultThemeColors.tokenLowerU0

    override fun tokenLowerU1() = DefaultThemeColors.tokenLowerU1

    override fun tokenLowerV() = DefaultThemeColors.tokenLowerV

    override fun tokenLowerV0() = DefaultThemeColors.tokenLowerV0

    override fun tokenLowerV1() = DefaultThemeColors.tokenLowerV1

    override fun tokenLowerW() = DefaultThemeColors.tokenLowerW

    override fun tokenLowerW0() = DefaultThemeColors.tokenLowerW0

    override fun tokenLowerW1() = DefaultThemeColors.tokenLowerW1

    override fun tokenLowerX() = DefaultThemeColors.tokenLowerX

    override fun tokenLowerX0() = DefaultThemeColors.tokenLowerX0

    override fun tokenLowerX1() = DefaultThemeColors.tokenLowerX1

    override fun tokenLowerY() = DefaultThemeColors.tokenLowerY

    override fun tokenLowerY0() = DefaultThemeColors.tokenLowerY0

    override fun tokenLowerY1() = DefaultThemeColors.tokenLowerY1

    override fun tokenLowerZ() = DefaultThemeColors.tokenLowerZ

    override fun tokenLowerZ0() = DefaultThemeColors.tokenLowerZ0

    override fun tokenLowerZ1() = DefaultThemeColors.tokenLowerZ1
}
