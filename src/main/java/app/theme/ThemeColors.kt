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

    /**
     * The colour roles that screens read from LocalPalette, each named as its callers name it and
     * each one of the ThemeColors tokens, so a brand palette (VIPTheme, SeasonsColors) moves every
     * role that reads a token it changes. Text reads tokenQ1, secondary text tokenR1, disabled tokenS1,
     * sale and errors tokenT1, success tokenU1, warnings tokenV1 (background tokenR0), information and
     * links tokenW1 (background tokenS0), borders tokenX1, scrims tokenY, dividers tokenLowerG1, page
     * backgrounds tokenA0, surfaces tokenA, the accent tokenP and the text on it tokenLowerC.
     */
    val accent: Color get() = tokenP()
    val accentColor: Color get() = tokenP()
    val alternateRowBackground: Color get() = tokenA()
    val background: Color get() = tokenA0()
    val backgroundColor: Color get() = tokenA0()
    val backgroundInfo: Color get() = tokenS0()
    val backgroundPrimary: Color get() = tokenA0()
    val badge: Color get() = tokenP()
    val bagBackground: Color get() = tokenA0()
    val borderPrimary: Color get() = tokenP()
    val brandedMarkdownText: Color get() = tokenP()
    val buttonBackground: Color get() = tokenP()
    val buttonContent: Color get() = tokenLowerC()
    val cardBackground: Color get() = tokenA0()
    val cardContent: Color get() = tokenQ1()
    val cellSeparator: Color get() = tokenLowerG1()
    val checkIconTint: Color get() = tokenP()
    val chipStrikeColor: Color get() = tokenR1()
    val clearanceText: Color get() = tokenT1()
    val contentColor: Color get() = tokenQ1()
    val contentPrimary: Color get() = tokenQ1()
    val countText: Color get() = tokenR1()
    val datePickerColor: Color get() = tokenP()
    val defaultTextColor: Color get() = tokenQ1()
    val divider: Color get() = tokenLowerG1()
    val dividerColor: Color get() = tokenLowerG1()
    val dropDownLabelText: Color get() = tokenQ1()
    val headerText: Color get() = tokenQ1()
    val highlight: Color get() = tokenP()
    val iconColor: Color get() = tokenQ1()
    val iconPrimary: Color get() = tokenQ1()
    val imageBackground: Color get() = tokenA()
    val imagePlaceholder: Color get() = tokenA()
    val indicator: Color get() = tokenP()
    val itemBackground: Color get() = tokenA0()
    val link: Color get() = tokenW1()
    val linkAlternate: Color get() = tokenW1()
    val loadingIndicatorColor: Color get() = tokenP()
    val loadingPlaceholder: Color get() = tokenA()
    val marchColor: Color get() = tokenP()
    val menuBackground: Color get() = tokenA0()
    val neutral0: Color get() = tokenA0()
    val neutral100: Color get() = tokenQ1()
    val neutralInverse: Color get() = tokenLowerC()
    val nonMobileUseCaseColor: Color get() = tokenR1()
    val onPrimaryButton: Color get() = tokenLowerC()
    val orange100: Color get() = tokenR0()
    val outline: Color get() = tokenX1()
    val outlineError: Color get() = tokenT1()
    val overlayBackground: Color get() = tokenY()
    val paragraph: Color get() = tokenQ1()
    val placeholder: Color get() = tokenR1()
    val placeholderColor: Color get() = tokenR1()
    val playerProgress: Color get() = tokenP()
    val playerTrack: Color get() = tokenX1()
    val priceText: Color get() = tokenQ1()
    val primaryText: Color get() = tokenQ1()
    val promotionBackground: Color get() = tokenA()
    val quickBuyActive: Color get() = tokenP()
    val quickBuyBackground: Color get() = tokenA0()
    val red100: Color get() = tokenU0()
    val rowBackground: Color get() = tokenA0()
    val sale: Color get() = tokenT1()
    val saleText: Color get() = tokenT1()
    val saleTextColor: Color get() = tokenT1()
    val scrim: Color get() = tokenY()
    val secondaryText: Color get() = tokenR1()
    val selectedBackground: Color get() = tokenA()
    val selectedBorder: Color get() = tokenP()
    val selectedIndicator: Color get() = tokenP()
    val selectorText: Color get() = tokenQ1()
    val sheetBackground: Color get() = tokenA0()
    val sheetHeaderBackground: Color get() = tokenA()
    val sheetItemTitleText: Color get() = tokenQ1()
    val skeleton: Color get() = tokenA()
    val surface: Color get() = tokenA()
    val surfaceBackground: Color get() = tokenA()
    val surfaceColor: Color get() = tokenA()
    val surfaceHighlight: Color get() = tokenP()
    val tableBackground: Color get() = tokenA0()
    val tableBorder: Color get() = tokenX1()
    val text: Color get() = tokenQ1()
    val textColor: Color get() = tokenQ1()
    val textError: Color get() = tokenT1()
    val textPrimary: Color get() = tokenQ1()
    val textSecondary: Color get() = tokenR1()
    val textSuccess: Color get() = tokenU1()
    val textWarning: Color get() = tokenV1()
    val tooltipContainerColor: Color get() = tokenB1()
    val tooltipContentColor: Color get() = tokenLowerC()
    val topBarBackground: Color get() = tokenLowerW1()
    val topBarContent: Color get() = tokenLowerC()
    val topBarIcon: Color get() = tokenLowerC()
    val topBarScrolledBackground: Color get() = tokenLowerW1()
    val topBarTitle: Color get() = tokenLowerC()
    val unavailableText: Color get() = tokenT1()
    val videoBackground: Color get() = tokenP()
    val violet100: Color get() = tokenS0()
    fun activeBorderColor(): Color = tokenP()
    fun background(): Color = tokenA0()
    fun backgroundColor(): Color = tokenA0()
    fun bannerBackground(): Color = tokenP()
    fun bannerText(): Color = tokenLowerC()
    fun bodyTextColor(): Color = tokenQ1()
    fun borderColor(): Color = tokenX1()
    fun borderDisabled(): Color = tokenS1()
    fun borderPrimary(): Color = tokenP()
    fun borderSelected(): Color = tokenP()
    fun brandedMarkdown(): Color = tokenP()
    fun buttonBorderColor(): Color = tokenX1()
    fun buttonContainer(): Color = tokenP()
    fun buttonContainerColor(): Color = tokenP()
    fun chargeSnackbarBackground(): Color = tokenB1()
    fun chipOutline(): Color = tokenX1()
    fun clearance(): Color = tokenT1()
    fun containerDefault(): Color = tokenA()
    fun contentDisabled(): Color = tokenS1()
    fun contentPrimary(): Color = tokenQ1()
    fun defaultBackground(): Color = tokenA0()
    fun defaultStockColor(): Color = tokenQ1()
    fun deliveryTextColor(): Color = tokenU1()
    fun divider(): Color = tokenLowerG1()
    fun dividerColor(): Color = tokenLowerG1()
    fun evenRowColor(): Color = tokenA()
    fun g1(): Color = tokenLowerG1()
    fun headerBackground(): Color = tokenA()
    fun headerContent(): Color = tokenQ1()
    fun highlightColor(): Color = tokenP()
    fun highlightText(): Color = tokenP()
    fun iconColor(): Color = tokenQ1()
    fun iconTint(): Color = tokenQ1()
    fun imageBackgroundColor(): Color = tokenA()
    fun inStockColor(): Color = tokenU1()
    fun indicatorSelected(): Color = tokenP()
    fun indicatorTrack(): Color = tokenX1()
    fun infoAccent(): Color = tokenW1()
    fun infoBackground(): Color = tokenS0()
    fun infoText(): Color = tokenW1()
    fun itemBackground(): Color = tokenA0()
    fun labelText(): Color = tokenQ1()
    fun loadingIndicator(): Color = tokenP()
    fun mediaBackground(): Color = tokenP()
    fun menuBackground(): Color = tokenA0()
    fun neutralText(): Color = tokenR1()
    fun objectSnackbarBackground(): Color = tokenB1()
    fun oddRowColor(): Color = tokenA()
    fun onContainerDefault(): Color = tokenQ1()
    fun panelBackground(): Color = tokenA0()
    fun placeholderColor(): Color = tokenR1()
    fun playIcon(): Color = tokenLowerC()
    fun primaryText(): Color = tokenQ1()
    fun primaryTextColor(): Color = tokenQ1()
    fun radioDisabledSelected(): Color = tokenS1()
    fun radioDisabledUnselected(): Color = tokenS1()
    fun radioSelected(): Color = tokenP()
    fun radioUnselected(): Color = tokenR1()
    fun recommendationRowBackground(): Color = tokenA()
    fun recoverySnackbarBackground(): Color = tokenB1()
    fun rowBackground(): Color = tokenA0()
    fun sale(): Color = tokenT1()
    fun saleColor(): Color = tokenT1()
    fun scrim(): Color = tokenY()
    fun scrimColor(): Color = tokenY()
    fun secondaryBackground(): Color = tokenA()
    fun secondaryText(): Color = tokenR1()
    fun secondaryTextColor(): Color = tokenR1()
    fun sectionBackground(): Color = tokenA()
    fun sheetBackground(): Color = tokenA0()
    fun sheetColor(): Color = tokenA0()
    fun snackbarContent(): Color = tokenLowerC()
    fun stockAvailable(): Color = tokenU1()
    fun stockLimited(): Color = tokenV1()
    fun stockUnavailable(): Color = tokenT1()
    fun surface(): Color = tokenA()
    fun surfaceColor(): Color = tokenA()
    fun swatchBorderColor(): Color = tokenX1()
    fun tableTextColor(): Color = tokenQ1()
    fun textColor(): Color = tokenQ1()
    fun textDisabled(): Color = tokenS1()
    fun textPrimary(): Color = tokenQ1()
    fun textSecondary(): Color = tokenR1()
    fun titleText(): Color = tokenQ1()
    fun titleTextColor(): Color = tokenQ1()
    fun tokenB2(): Color = tokenB1()
    fun tokenC2(): Color = tokenC1()
    fun tokenContentBackground(): Color = tokenA0()
    fun tokenFooterBackground(): Color = tokenA()
    fun tokenLower(): Color = tokenLowerA0()
    fun unitSnackbarBackground(): Color = tokenB1()
    fun validateSnackbarBackground(): Color = tokenB1()
    fun vatLabelColor(): Color = tokenR1()
    fun warningAccent(): Color = tokenV1()
    fun warningBackground(): Color = tokenR0()
    fun warningColor(): Color = tokenV1()
    fun warningText(): Color = tokenV1()
    fun white(): Color = tokenA0()
    fun whiteBackground(): Color = tokenA0()
}
