package app.theme

/**
 * Colour tokens returned as Long values; the review item passes them straight to its colour
 * parameters. Adding or removing a member here forces a matching change in every implementation.
 * Upper-case groups each have a base, 0 and 1 variant.
 */
interface ThemeColors {
    fun tokenA(): Long

    fun tokenA0(): Long

    fun tokenA1(): Long

    fun tokenB(): Long

    fun tokenB0(): Long

    fun tokenB1(): Long

    fun tokenC(): Long

    fun tokenC0(): Long

    fun tokenC1(): Long

    fun tokenD(): Long

    fun tokenD0(): Long

    fun tokenD1(): Long

    fun tokenE(): Long

    fun tokenE0(): Long

    fun tokenE1(): Long

    fun tokenF(): Long

    fun tokenF0(): Long

    fun tokenF1(): Long

    fun tokenG(): Long

    fun tokenG0(): Long

    fun tokenG1(): Long

    fun tokenH(): Long

    fun tokenH0(): Long

    fun tokenH1(): Long

    fun tokenI(): Long

    fun tokenI0(): Long

    fun tokenI1(): Long

    fun tokenJ(): Long

    fun tokenJ0(): Long

    fun tokenJ1(): Long

    fun tokenK(): Long

    fun tokenK0(): Long

    fun tokenK1(): Long

    fun tokenL(): Long

    fun tokenL0(): Long

    fun tokenL1(): Long

    fun tokenM(): Long

    fun tokenM0(): Long

    fun tokenM1(): Long

    fun tokenN(): Long

    fun tokenN0(): Long

    fun tokenN1(): Long

    fun tokenO(): Long

    fun tokenO0(): Long

    fun tokenO1(): Long

    fun tokenP(): Long

    fun tokenP0(): Long

    fun tokenP1(): Long

    fun tokenQ(): Long

    fun tokenQ0(): Long

    /**
     * Text colour of the product review item.
     */
    fun tokenQ1(): Long

    fun tokenR(): Long

    fun tokenR0(): Long

    fun tokenR1(): Long

    fun tokenS(): Long

    fun tokenS0(): Long

    fun tokenS1(): Long

    fun tokenT(): Long

    fun tokenT0(): Long

    fun tokenT1(): Long

    fun tokenU(): Long

    fun tokenU0(): Long

    fun tokenU1(): Long

    fun tokenV(): Long

    fun tokenV0(): Long

    fun tokenV1(): Long

    fun tokenW(): Long

    fun tokenW0(): Long

    fun tokenW1(): Long

    fun tokenX(): Long

    fun tokenX0(): Long

    fun tokenX1(): Long

    fun tokenY(): Long

    fun tokenY0(): Long

    fun tokenY1(): Long

    fun tokenZ(): Long

    fun tokenZ0(): Long

    fun tokenZ1(): Long

    /**
     * Lower-case groups A through H carry an extra 2 variant beyond base, 0 and 1.
     */
    fun tokenLowerA(): Long

    fun tokenLowerA0(): Long

    fun tokenLowerA1(): Long

    fun tokenLowerA2(): Long

    fun tokenLowerB(): Long

    fun tokenLowerB0(): Long

    fun tokenLowerB1(): Long

    fun tokenLowerB2(): Long

    fun tokenLowerC(): Long

    fun tokenLowerC0(): Long

    fun tokenLowerC1(): Long

    fun tokenLowerC2(): Long

    fun tokenLowerD(): Long

    fun tokenLowerD0(): Long

    fun tokenLowerD1(): Long

    fun tokenLowerD2(): Long

    fun tokenLowerE(): Long

    fun tokenLowerE0(): Long

    fun tokenLowerE1(): Long

    fun tokenLowerE2(): Long

    fun tokenLowerF(): Long

    fun tokenLowerF0(): Long

    fun tokenLowerF1(): Long

    fun tokenLowerF2(): Long

    fun tokenLowerG(): Long

    fun tokenLowerG0(): Long

    /**
     * Colour of the divider drawn after each product review item.
     */
    fun tokenLowerG1(): Long

    fun tokenLowerG2(): Long

    fun tokenLowerH(): Long

    fun tokenLowerH0(): Long

    fun tokenLowerH1(): Long

    fun tokenLowerH2(): Long

    /**
     * From this group through Z, lower-case groups stop at the 1 variant.
     */
    fun tokenLowerI(): Long

    fun tokenLowerI0(): Long

    fun tokenLowerI1(): Long

    fun tokenLowerJ(): Long

    fun tokenLowerJ0(): Long

    fun tokenLowerJ1(): Long

    fun tokenLowerK(): Long

    fun tokenLowerK0(): Long

    fun tokenLowerK1(): Long

    fun tokenLowerL(): Long

    fun tokenLowerL0(): Long

    fun tokenLowerL1(): Long

    fun tokenLowerM(): Long

    fun tokenLowerM0(): Long

    fun tokenLowerM1(): Long

    fun tokenLowerN(): Long

    fun tokenLowerN0(): Long

    fun tokenLowerN1(): Long

    fun tokenLowerO(): Long

    fun tokenLowerO0(): Long

    fun tokenLowerO1(): Long

    fun tokenLowerP(): Long

    fun tokenLowerP0(): Long

    fun tokenLowerP1(): Long

    fun tokenLowerQ(): Long

    fun tokenLowerQ0(): Long

    fun tokenLowerQ1(): Long

    fun tokenLowerR(): Long

    fun tokenLowerR0(): Long

    fun tokenLowerR1(): Long

    fun tokenLowerS(): Long

    fun tokenLowerS0(): Long

    fun tokenLowerS1(): Long

    fun tokenLowerT(): Long

    fun tokenLowerT0(): Long

    fun tokenLowerT1(): Long

    fun tokenLowerU(): Long

    fun tokenLowerU0(): Long

    fun tokenLowerU1(): Long

    fun tokenLowerV(): Long

    fun tokenLowerV0(): Long

    fun tokenLowerV1(): Long

    fun tokenLowerW(): Long

    fun tokenLowerW0(): Long

    fun tokenLowerW1(): Long

    fun tokenLowerX(): Long

    fun tokenLowerX0(): Long

    fun tokenLowerX1(): Long

    fun tokenLowerY(): Long

    fun tokenLowerY0(): Long

    fun tokenLowerY1(): Long

    fun tokenLowerZ(): Long

    fun tokenLowerZ0(): Long

    fun tokenLowerZ1(): Long
}
