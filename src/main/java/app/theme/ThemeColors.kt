/*
 * Defines a colour palette contract: implementations supply the abstract tokens, and every other
 * member is a default that forwards to one of them. Overriding one token therefore moves every
 * role that forwards to it, unless that role is itself overridden. Role names appear twice, once
 * as a property and once as a call, and the two are separate defaults. The companion's current
 * reads the palette installed in ThemeUtils.LocalPalette, so screens reach these roles from
 * composable code.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens; the review item passes them straight to its colour
 * parameters. Adding or removing a member here forces a matching change in every implementation.
 * Upper-case groups each have a base, 0 and 1 variant.
 */
interface ThemeColors {
    /**
     * tokenA backs surfaces, rows, headers, footers, placeholders and skeleton, while tokenA0
     * backs page, card, sheet and table backgrounds and also the roles named white and neutral0.
     */
    fun tokenA(): Color

    fun tokenA0(): Color

    fun tokenA1(): Color

    /**
     * Of group B only tokenB1 has default readers: every role ending in SnackbarBackground,
     * tooltipContainerColor and tokenB2. tokenB and tokenB0 have no default reader here.
     */
    fun tokenB(): Color

    fun tokenB0(): Color

    fun tokenB1(): Color

    /**
     * Of group C only tokenC1 has a default reader, tokenC2, which returns it unchanged.
     */
    fun tokenC(): Color

    fun tokenC0(): Color

    fun tokenC1(): Color

    /**
     * No default member of this interface forwards to groups D through K, yet a concrete palette
     * still has to supply every one of them.
     */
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

    /**
     * Of group L only tokenL0 is read by a default, navigationBarColor; no role member uses it.
     */
    fun tokenL(): Color

    fun tokenL0(): Color

    fun tokenL1(): Color

    /**
     * Groups M, N and O have no default reader here.
     */
    fun tokenM(): Color

    fun tokenM0(): Color

    fun tokenM1(): Color

    fun tokenN(): Color

    fun tokenN0(): Color

    fun tokenN1(): Color

    fun tokenO(): Color

    fun tokenO0(): Color

    fun tokenO1(): Color

    /**
     * tokenP is the accent token: buttons, badges, indicators, selection borders, loading
     * indicators, media and video backgrounds and the role named black all forward here. tokenP0
     * and tokenP1 have no default reader.
     */
    fun tokenP(): Color

    fun tokenP0(): Color

    fun tokenP1(): Color

    /**
     * tokenQ1 is the main content colour: text, icons, headers, prices, neutral100, spinnerColor
     * and logoColor all return it, and the review item reads it directly for its text. tokenQ and
     * tokenQ0 have no default reader.
     */
    fun tokenQ(): Color

    fun tokenQ0(): Color

    fun tokenQ1(): Color

    /**
     * tokenR0 backs warningBackground and orange100; tokenR1 backs secondary text, placeholders,
     * hints, footerText, vatLabelColor, radioUnselected and chipStrikeColor. tokenR has no default
     * reader.
     */
    fun tokenR(): Color

    fun tokenR0(): Color

    fun tokenR1(): Color

    /**
     * tokenS0 backs info backgrounds and violet100; tokenS1 backs every disabled role, including
     * both disabled radio states, backgroundDisabled and borderDisabled.
     */
    fun tokenS(): Color

    fun tokenS0(): Color

    fun tokenS1(): Color

    /**
     * tokenT1 backs sale and clearance colours, errors, negative, stockUnavailable,
     * unavailableText and outlineError, so under the default roles a sale price and an error
     * message share one colour.
     */
    fun tokenT(): Color

    fun tokenT0(): Color

    fun tokenT1(): Color

    /**
     * tokenU0 backs alertBackground and red100; tokenU1 backs positive, textSuccess,
     * stockAvailable, inStockColor and deliveryTextColor.
     */
    fun tokenU(): Color

    fun tokenU0(): Color

    fun tokenU1(): Color

    /**
     * tokenV1 backs the warning text roles and stockLimited; the matching warning background comes
     * from tokenR0, not tokenV0, which has no default reader.
     */
    fun tokenV(): Color

    fun tokenV0(): Color

    fun tokenV1(): Color

    /**
     * tokenW1 backs links, info text and infoAccent, and ends the ai gradient whose start is
     * tokenP.
     */
    fun tokenW(): Color

    fun tokenW0(): Color

    fun tokenW1(): Color

    /**
     * tokenX1 backs borders, outlines, tracks, chip and swatch borders, empty and unselected
     * indicator borders, and ratingBarTrack.
     */
    fun tokenX(): Color

    fun tokenX0(): Color

    fun tokenX1(): Color

    /**
     * Only the base tokenY is read by defaults, for scrim, scrimColor and overlayBackground;
     * tokenY0 and tokenY1 are not.
     */
    fun tokenY(): Color

    fun tokenY0(): Color

    fun tokenY1(): Color

    /**
     * Group Z has no default reader here.
     */
    fun tokenZ(): Color

    fun tokenZ0(): Color

    fun tokenZ1(): Color

    /**
     * Lower-case groups A through H carry a fourth variant numbered 2. Of group A only
     * tokenLowerA0 has a default reader, the role named tokenLower.
     */
    fun tokenLowerA(): Color

    fun tokenLowerA0(): Color

    fun tokenLowerA1(): Color

    fun tokenLowerA2(): Color

    fun tokenLowerB(): Color

    fun tokenLowerB0(): Color

    fun tokenLowerB1(): Color

    fun tokenLowerB2(): Color

    /**
     * Base tokenLowerC is drawn on accent and top-bar fills: button content and progress,
     * bannerText, top bar title, icons and content, snackbarContent, tooltipContentColor,
     * playIcon, onPrimaryButton, onButtonContainer and neutralInverse.
     */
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

    /**
     * tokenLowerG1 backs every divider role, cellSeparator and the role named g1; the review item
     * also reads it directly for its divider.
     */
    fun tokenLowerG(): Color

    fun tokenLowerG0(): Color

    fun tokenLowerG1(): Color

    fun tokenLowerG2(): Color

    fun tokenLowerH(): Color

    fun tokenLowerH0(): Color

    fun tokenLowerH1(): Color

    fun tokenLowerH2(): Color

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

    /**
     * tokenLowerW1 fills the top bar in every default: topBarBackground, topBarScrolledBackground,
     * both top bar container roles, appBarBackground and statusBarColor, so scrolling leaves the
     * bar colour unchanged unless a role is overridden.
     */
    fun tokenLowerW(): Color

    fun tokenLowerW0(): Color

    fun tokenLowerW1(): Color

    fun tokenLowerX(): Color

    fun tokenLowerX0(): Color

    fun tokenLowerX1(): Color

    fun tokenLowerY(): Color

    fun tokenLowerY0(): Color

    fun tokenLowerY1(): Color

    /**
     * tokenLowerZ1 is the last abstract token; every member after it has a body, so
     * implementations need not touch them.
     */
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
     * The colour roles that screens read from LocalPalette, each named as its callers name it (as a
     * property and as a call) and
     * each one of the ThemeColors tokens, so a brand palette (VIPTheme, SeasonsColors) moves every
     * role that reads a token it changes. Text reads tokenQ1, secondary text tokenR1, disabled tokenS1,
     * sale and errors tokenT1, success tokenU1, warnings tokenV1 (background tokenR0), information and
     * links tokenW1 (background tokenS0), borders tokenX1, scrims tokenY, dividers tokenLowerG1, page
     * backgrounds tokenA0, surfaces tokenA, the accent tokenP and the text on it tokenLowerC.
     */
    val accent: Color get() = tokenP()
    /**
     * Each role property is a getter that calls its token on every read rather than storing it. A
     * property and the call of the same name further down are separate defaults, so overriding one
     * leaves the other returning the token shown here.
     */
    val accentColor: Color get() = tokenP()
    val activeBorderColor: Color get() = tokenP()
    val activeIndicator: Color get() = tokenP()
    /**
     * alertBackground and red100 both return tokenU0, so the two names give the same colour unless
     * one is overridden.
     */
    val alertBackground: Color get() = tokenU0()
    val alternateRowBackground: Color get() = tokenA()
    val background: Color get() = tokenA0()
    val backgroundColor: Color get() = tokenA0()
    val backgroundDisabled: Color get() = tokenS1()
    val backgroundInfo: Color get() = tokenS0()
    val backgroundPrimary: Color get() = tokenA0()
    val badge: Color get() = tokenP()
    val bagBackground: Color get() = tokenA0()
    val bannerBackground: Color get() = tokenP()
    val bannerText: Color get() = tokenLowerC()
    val bodyTextColor: Color get() = tokenQ1()
    val borderColor: Color get() = tokenX1()
    val borderDisabled: Color get() = tokenS1()
    val borderPrimary: Color get() = tokenP()
    val borderSelected: Color get() = tokenP()
    val brandedMarkdown: Color get() = tokenP()
    val brandedMarkdownText: Color get() = tokenP()
    val buttonBackground: Color get() = tokenP()
    val buttonBorderColor: Color get() = tokenX1()
    val buttonContainer: Color get() = tokenP()
    val buttonContainerColor: Color get() = tokenP()
    val buttonContent: Color get() = tokenLowerC()
    val buttonProgress: Color get() = tokenLowerC()
    val cardBackground: Color get() = tokenA0()
    val cardContent: Color get() = tokenQ1()
    val cellSeparator: Color get() = tokenLowerG1()
    /**
     * chargeSnackbarBackground and the other snackbar background roles all give tokenB1, so every
     * snackbar kind shares one fill by default.
     */
    val chargeSnackbarBackground: Color get() = tokenB1()
    val checkIconTint: Color get() = tokenP()
    val chipOutline: Color get() = tokenX1()
    val chipStrikeColor: Color get() = tokenR1()
    val clearance: Color get() = tokenT1()
    val clearanceText: Color get() = tokenT1()
    val containerDefault: Color get() = tokenA()
    val contentColor: Color get() = tokenQ1()
    val contentDisabled: Color get() = tokenS1()
    val contentPrimary: Color get() = tokenQ1()
    val countText: Color get() = tokenR1()
    val datePickerColor: Color get() = tokenP()
    val defaultBackground: Color get() = tokenA0()
    val defaultStockColor: Color get() = tokenQ1()
    val defaultTextColor: Color get() = tokenQ1()
    val deliveryTextColor: Color get() = tokenU1()
    val disabledContainer: Color get() = tokenS1()
    val disabledStrike: Color get() = tokenS1()
    val disabledText: Color get() = tokenS1()
    val divider: Color get() = tokenLowerG1()
    val dividerColor: Color get() = tokenLowerG1()
    val dropDownLabelText: Color get() = tokenQ1()
    val errorMessage: Color get() = tokenT1()
    val evenRowColor: Color get() = tokenA()
    /**
     * g1 reads tokenLowerG1, the lower-case divider token, not the upper-case tokenG1.
     */
    val g1: Color get() = tokenLowerG1()
    val headerBackground: Color get() = tokenA()
    val headerContent: Color get() = tokenQ1()
    val headerText: Color get() = tokenQ1()
    val highlight: Color get() = tokenP()
    val highlightColor: Color get() = tokenP()
    val highlightText: Color get() = tokenP()
    val iconColor: Color get() = tokenQ1()
    val iconDisabled: Color get() = tokenS1()
    val iconPlaceholder: Color get() = tokenA()
    val iconPrimary: Color get() = tokenQ1()
    val iconTint: Color get() = tokenQ1()
    val imageBackground: Color get() = tokenA()
    val imageBackgroundColor: Color get() = tokenA()
    val imagePlaceholder: Color get() = tokenA()
    val inStockColor: Color get() = tokenU1()
    val indicator: Color get() = tokenP()
    val indicatorSelected: Color get() = tokenP()
    val indicatorTrack: Color get() = tokenX1()
    val infoAccent: Color get() = tokenW1()
    val infoBackground: Color get() = tokenS0()
    val infoText: Color get() = tokenW1()
    val itemBackground: Color get() = tokenA0()
    val labelText: Color get() = tokenQ1()
    val link: Color get() = tokenW1()
    val linkAlternate: Color get() = tokenW1()
    val linkColor: Color get() = tokenW1()
    val loadingIndicator: Color get() = tokenP()
    val loadingIndicatorColor: Color get() = tokenP()
    val loadingPlaceholder: Color get() = tokenA()
    val marchColor: Color get() = tokenP()
    val mediaBackground: Color get() = tokenP()
    val menuBackground: Color get() = tokenA0()
    /**
     * neutral0 and neutral100 return tokenA0 and tokenQ1, the page background and main text
     * tokens, so they follow whatever a palette sets for those two.
     */
    val neutral0: Color get() = tokenA0()
    val neutral100: Color get() = tokenQ1()
    val neutralInverse: Color get() = tokenLowerC()
    val neutralText: Color get() = tokenR1()
    val nonMobileUseCaseColor: Color get() = tokenR1()
    val objectSnackbarBackground: Color get() = tokenB1()
    val oddRowColor: Color get() = tokenA()
    val onContainerDefault: Color get() = tokenQ1()
    val onPrimaryButton: Color get() = tokenLowerC()
    val orange100: Color get() = tokenR0()
    /**
     * negative exists only as a property; this interface declares no negative() call, and
     * textError() returns the same tokenT1 in call form.
     */
    val negative: Color get() = tokenT1()
    val outline: Color get() = tokenX1()
    val outlineError: Color get() = tokenT1()
    val overlayBackground: Color get() = tokenY()
    val panelBackground: Color get() = tokenA0()
    val paragraph: Color get() = tokenQ1()
    val placeholder: Color get() = tokenR1()
    val placeholderColor: Color get() = tokenR1()
    val playIcon: Color get() = tokenLowerC()
    val playerProgress: Color get() = tokenP()
    val playerTrack: Color get() = tokenX1()
    val priceText: Color get() = tokenQ1()
    /**
     * positive exists only as a property; textSuccess() returns the same tokenU1 in call form.
     */
    val positive: Color get() = tokenU1()
    val primaryText: Color get() = tokenQ1()
    val primaryTextColor: Color get() = tokenQ1()
    val productNameText: Color get() = tokenQ1()
    val promotionBackground: Color get() = tokenA()
    val quickBuyActive: Color get() = tokenP()
    val quickBuyBackground: Color get() = tokenA0()
    val radioDisabledSelected: Color get() = tokenS1()
    val radioDisabledUnselected: Color get() = tokenS1()
    val radioSelected: Color get() = tokenP()
    val radioUnselected: Color get() = tokenR1()
    val recommendationRowBackground: Color get() = tokenA()
    val recoverySnackbarBackground: Color get() = tokenB1()
    val red100: Color get() = tokenU0()
    /**
     * rowBackground gives tokenA0 while alternateRowBackground gives tokenA, so alternating rows
     * switch between those two tokens; evenRowColor and oddRowColor both give tokenA and so never
     * differ under defaults.
     */
    val rowBackground: Color get() = tokenA0()
    val sale: Color get() = tokenT1()
    val saleColor: Color get() = tokenT1()
    val salePrice: Color get() = tokenT1()
    val salePriceHighlighted: Color get() = tokenT1()
    val saleText: Color get() = tokenT1()
    val saleTextColor: Color get() = tokenT1()
    val scrim: Color get() = tokenY()
    val scrimColor: Color get() = tokenY()
    val secondaryBackground: Color get() = tokenA()
    val secondaryText: Color get() = tokenR1()
    val secondaryTextColor: Color get() = tokenR1()
    val sectionBackground: Color get() = tokenA()
    val selectedBackground: Color get() = tokenA()
    val selectedBorder: Color get() = tokenP()
    val selectedIndicator: Color get() = tokenP()
    val selectedText: Color get() = tokenQ1()
    val selectorText: Color get() = tokenQ1()
    val sheetBackground: Color get() = tokenA0()
    val sheetColor: Color get() = tokenA0()
    val sheetHeaderBackground: Color get() = tokenA()
    val sheetItemTitleText: Color get() = tokenQ1()
    val skeleton: Color get() = tokenA()
    val snackbarContent: Color get() = tokenLowerC()
    /**
     * The three stock roles map availability to tokenU1, tokenV1 and tokenT1, the success, warning
     * and sale tokens, while defaultStockColor uses the text token tokenQ1.
     */
    val stockAvailable: Color get() = tokenU1()
    val stockLimited: Color get() = tokenV1()
    val stockUnavailable: Color get() = tokenT1()
    val surface: Color get() = tokenA()
    val surfaceBackground: Color get() = tokenA()
    val surfaceColor: Color get() = tokenA()
    val surfaceHighlight: Color get() = tokenP()
    val swatchBorderColor: Color get() = tokenX1()
    val tableBackground: Color get() = tokenA0()
    val tableBorder: Color get() = tokenX1()
    val tableTextColor: Color get() = tokenQ1()
    val text: Color get() = tokenQ1()
    val textColor: Color get() = tokenQ1()
    val textDisabled: Color get() = tokenS1()
    val textError: Color get() = tokenT1()
    val textPrimary: Color get() = tokenQ1()
    val textSecondary: Color get() = tokenR1()
    val textSuccess: Color get() = tokenU1()
    val textWarning: Color get() = tokenV1()
    val titleText: Color get() = tokenQ1()
    val titleTextColor: Color get() = tokenQ1()
    /**
     * No abstract tokenB2 or tokenC2 exists, so these return variant 1 of their groups: a palette
     * that changes tokenB1 changes tokenB2 with it.
     */
    val tokenB2: Color get() = tokenB1()
    val tokenC2: Color get() = tokenC1()
    val tokenContentBackground: Color get() = tokenA0()
    val tokenFooterBackground: Color get() = tokenA()
    /**
     * tokenLower returns tokenLowerA0; no default reads tokenLowerA, tokenLowerA1 or tokenLowerA2.
     */
    val tokenLower: Color get() = tokenLowerA0()
    val tooltipContainerColor: Color get() = tokenB1()
    val tooltipContentColor: Color get() = tokenLowerC()
    val topBarBackground: Color get() = tokenLowerW1()
    val topBarContent: Color get() = tokenLowerC()
    val topBarIcon: Color get() = tokenLowerC()
    val topBarScrolledBackground: Color get() = tokenLowerW1()
    /**
     * viewBagButtonBackground has no call form here and returns tokenP like the other button
     * fills.
     */
    val viewBagButtonBackground: Color get() = tokenP()
    val topBarTitle: Color get() = tokenLowerC()
    val trackColor: Color get() = tokenX1()
    val unavailableText: Color get() = tokenT1()
    val unitSnackbarBackground: Color get() = tokenB1()
    val unselectedBorder: Color get() = tokenX1()
    val unselectedText: Color get() = tokenR1()
    val validateSnackbarBackground: Color get() = tokenB1()
    val vatLabelColor: Color get() = tokenR1()
    val videoBackground: Color get() = tokenP()
    val violet100: Color get() = tokenS0()
    /**
     * warning has no call form; warningColor() returns the same tokenV1.
     */
    val warning: Color get() = tokenV1()
    val warningAccent: Color get() = tokenV1()
    val warningBackground: Color get() = tokenR0()
    val warningColor: Color get() = tokenV1()
    val warningText: Color get() = tokenV1()
    /**
     * white returns tokenA0, the page background token, so it follows the palette rather than a
     * fixed value.
     */
    val white: Color get() = tokenA0()
    val whiteBackground: Color get() = tokenA0()
    val accentPrimary: Color get() = tokenP()
    val accentSecondary: Color get() = tokenP()
    val actionText: Color get() = tokenQ1()
    val aiGradientEnd: Color get() = tokenW1()
    val aiGradientStart: Color get() = tokenP()
    val appBarBackground: Color get() = tokenLowerW1()
    val backgroundSecondary: Color get() = tokenA()
    /**
     * black returns the accent token tokenP, so in a palette whose tokenP is a brand colour, black
     * is that colour.
     */
    val black: Color get() = tokenP()
    /**
     * inputBackground and inputBorder have no call forms; they give tokenA and tokenX1, the
     * surface and border tokens.
     */
    val inputBackground: Color get() = tokenA()
    val inputBorder: Color get() = tokenX1()
    val border: Color get() = tokenX1()
    val contentSecondary: Color get() = tokenR1()
    val descriptionText: Color get() = tokenR1()
    val dividerBottom: Color get() = tokenLowerG1()
    val dividerTop: Color get() = tokenLowerG1()
    val footerBackground: Color get() = tokenA()
    val footerText: Color get() = tokenR1()
    val hint: Color get() = tokenR1()
    val indicatorEmpty: Color get() = tokenX1()
    val indicatorFilled: Color get() = tokenP()
    val linkText: Color get() = tokenW1()
    val messageText: Color get() = tokenQ1()
    val onButtonContainer: Color get() = tokenLowerC()
    val ratingBar: Color get() = tokenP()
    val ratingBarTrack: Color get() = tokenX1()
    val rowBackgroundAlternate: Color get() = tokenA()
    val rowText: Color get() = tokenQ1()
    val screenBackground: Color get() = tokenA0()
    val sizeListBackground: Color get() = tokenA0()
    val surfaceSecondary: Color get() = tokenA()
    val textTitle: Color get() = tokenQ1()
    val topBarContainer: Color get() = tokenLowerW1()
    val topBarNavigationIcon: Color get() = tokenLowerC()
    val topBarScrolledContainer: Color get() = tokenLowerW1()
    val webViewBackground: Color get() = tokenA0()
    /**
     * The call forms start here. Each is its own default, so a palette that overrides the accent
     * property still gets tokenP from accent().
     */
    fun accent(): Color = tokenP()
    fun accentColor(): Color = tokenP()
    fun activeBorderColor(): Color = tokenP()
    fun activeIndicator(): Color = tokenP()
    fun alertBackground(): Color = tokenU0()
    fun alternateRowBackground(): Color = tokenA()
    fun background(): Color = tokenA0()
    fun backgroundColor(): Color = tokenA0()
    fun backgroundDisabled(): Color = tokenS1()
    fun backgroundInfo(): Color = tokenS0()
    fun backgroundPrimary(): Color = tokenA0()
    fun badge(): Color = tokenP()
    fun bagBackground(): Color = tokenA0()
    fun bannerBackground(): Color = tokenP()
    fun bannerText(): Color = tokenLowerC()
    fun bodyTextColor(): Color = tokenQ1()
    fun borderColor(): Color = tokenX1()
    fun borderDisabled(): Color = tokenS1()
    fun borderPrimary(): Color = tokenP()
    fun borderSelected(): Color = tokenP()
    fun brandedMarkdown(): Color = tokenP()
    fun brandedMarkdownText(): Color = tokenP()
    fun buttonBackground(): Color = tokenP()
    fun buttonBorderColor(): Color = tokenX1()
    fun buttonContainer(): Color = tokenP()
    fun buttonContainerColor(): Color = tokenP()
    fun buttonContent(): Color = tokenLowerC()
    fun buttonProgress(): Color = tokenLowerC()
    fun cardBackground(): Color = tokenA0()
    fun cardContent(): Color = tokenQ1()
    fun cellSeparator(): Color = tokenLowerG1()
    fun chargeSnackbarBackground(): Color = tokenB1()
    fun checkIconTint(): Color = tokenP()
    fun chipOutline(): Color = tokenX1()
    fun chipStrikeColor(): Color = tokenR1()
    fun clearance(): Color = tokenT1()
    fun clearanceText(): Color = tokenT1()
    fun containerDefault(): Color = tokenA()
    fun contentColor(): Color = tokenQ1()
    fun contentDisabled(): Color = tokenS1()
    fun contentPrimary(): Color = tokenQ1()
    fun countText(): Color = tokenR1()
    fun datePickerColor(): Color = tokenP()
    fun defaultBackground(): Color = tokenA0()
    fun defaultStockColor(): Color = tokenQ1()
    fun defaultTextColor(): Color = tokenQ1()
    fun deliveryTextColor(): Color = tokenU1()
    fun disabledContainer(): Color = tokenS1()
    fun disabledStrike(): Color = tokenS1()
    fun disabledText(): Color = tokenS1()
    fun divider(): Color = tokenLowerG1()
    fun dividerColor(): Color = tokenLowerG1()
    fun dropDownLabelText(): Color = tokenQ1()
    fun errorMessage(): Color = tokenT1()
    fun evenRowColor(): Color = tokenA()
    fun g1(): Color = tokenLowerG1()
    fun headerBackground(): Color = tokenA()
    fun headerContent(): Color = tokenQ1()
    fun headerText(): Color = tokenQ1()
    fun highlight(): Color = tokenP()
    fun highlightColor(): Color = tokenP()
    fun highlightText(): Color = tokenP()
    fun iconColor(): Color = tokenQ1()
    fun iconDisabled(): Color = tokenS1()
    fun iconPlaceholder(): Color = tokenA()
    fun iconPrimary(): Color = tokenQ1()
    fun iconTint(): Color = tokenQ1()
    fun imageBackground(): Color = tokenA()
    fun imageBackgroundColor(): Color = tokenA()
    fun imagePlaceholder(): Color = tokenA()
    fun inStockColor(): Color = tokenU1()
    fun indicator(): Color = tokenP()
    fun indicatorSelected(): Color = tokenP()
    fun indicatorTrack(): Color = tokenX1()
    /**
     * indicatorBackground has no property twin and returns tokenA.
     */
    fun indicatorBackground(): Color = tokenA()
    fun infoAccent(): Color = tokenW1()
    fun infoBackground(): Color = tokenS0()
    fun infoText(): Color = tokenW1()
    fun itemBackground(): Color = tokenA0()
    fun labelText(): Color = tokenQ1()
    fun link(): Color = tokenW1()
    fun linkAlternate(): Color = tokenW1()
    fun linkColor(): Color = tokenW1()
    fun loadingIndicator(): Color = tokenP()
    fun loadingIndicatorColor(): Color = tokenP()
    fun loadingPlaceholder(): Color = tokenA()
    fun marchColor(): Color = tokenP()
    fun mediaBackground(): Color = tokenP()
    fun menuBackground(): Color = tokenA0()
    fun neutral0(): Color = tokenA0()
    fun neutral100(): Color = tokenQ1()
    fun neutralInverse(): Color = tokenLowerC()
    fun neutralText(): Color = tokenR1()
    fun nonMobileUseCaseColor(): Color = tokenR1()
    fun objectSnackbarBackground(): Color = tokenB1()
    fun oddRowColor(): Color = tokenA()
    fun onContainerDefault(): Color = tokenQ1()
    fun onPrimaryButton(): Color = tokenLowerC()
    fun orange100(): Color = tokenR0()
    fun outline(): Color = tokenX1()
    fun outlineError(): Color = tokenT1()
    fun overlayBackground(): Color = tokenY()
    fun panelBackground(): Color = tokenA0()
    fun paragraph(): Color = tokenQ1()
    fun placeholder(): Color = tokenR1()
    fun placeholderColor(): Color = tokenR1()
    fun playIcon(): Color = tokenLowerC()
    fun playerProgress(): Color = tokenP()
    fun playerTrack(): Color = tokenX1()
    fun priceText(): Color = tokenQ1()
    fun primaryText(): Color = tokenQ1()
    fun primaryTextColor(): Color = tokenQ1()
    fun productNameText(): Color = tokenQ1()
    fun promotionBackground(): Color = tokenA()
    fun quickBuyActive(): Color = tokenP()
    fun quickBuyBackground(): Color = tokenA0()
    fun radioDisabledSelected(): Color = tokenS1()
    fun radioDisabledUnselected(): Color = tokenS1()
    fun radioSelected(): Color = tokenP()
    fun radioUnselected(): Color = tokenR1()
    fun recommendationRowBackground(): Color = tokenA()
    fun recoverySnackbarBackground(): Color = tokenB1()
    fun red100(): Color = tokenU0()
    fun rowBackground(): Color = tokenA0()
    fun sale(): Color = tokenT1()
    fun saleColor(): Color = tokenT1()
    fun salePrice(): Color = tokenT1()
    fun salePriceHighlighted(): Color = tokenT1()
    fun saleText(): Color = tokenT1()
    fun saleTextColor(): Color = tokenT1()
    fun scrim(): Color = tokenY()
    fun scrimColor(): Color = tokenY()
    fun secondaryBackground(): Color = tokenA()
    fun secondaryText(): Color = tokenR1()
    fun secondaryTextColor(): Color = tokenR1()
    fun sectionBackground(): Color = tokenA()
    fun selectedBackground(): Color = tokenA()
    fun selectedBorder(): Color = tokenP()
    fun selectedIndicator(): Color = tokenP()
    /**
     * Call-only, like the unselected trio below: selectedIndicator fills with tokenP and its icon
     * uses tokenA, while unselectedIndicator fills with tokenA and its icon uses tokenP, so under
     * defaults each icon sits on the other token.
     */
    fun selectedIndicatorBorder(): Color = tokenP()
    fun selectedIndicatorIcon(): Color = tokenA()
    fun selectedText(): Color = tokenQ1()
    fun selectorText(): Color = tokenQ1()
    fun sheetBackground(): Color = tokenA0()
    fun sheetColor(): Color = tokenA0()
    fun sheetHeaderBackground(): Color = tokenA()
    fun sheetItemTitleText(): Color = tokenQ1()
    fun skeleton(): Color = tokenA()
    fun snackbarContent(): Color = tokenLowerC()
    fun stockAvailable(): Color = tokenU1()
    fun stockLimited(): Color = tokenV1()
    fun stockUnavailable(): Color = tokenT1()
    fun surface(): Color = tokenA()
    fun surfaceBackground(): Color = tokenA()
    fun surfaceColor(): Color = tokenA()
    fun surfaceHighlight(): Color = tokenP()
    fun swatchBorderColor(): Color = tokenX1()
    fun tableBackground(): Color = tokenA0()
    fun tableBorder(): Color = tokenX1()
    fun tableTextColor(): Color = tokenQ1()
    fun text(): Color = tokenQ1()
    fun textColor(): Color = tokenQ1()
    fun textDisabled(): Color = tokenS1()
    fun textError(): Color = tokenT1()
    fun textPrimary(): Color = tokenQ1()
    fun textSecondary(): Color = tokenR1()
    fun textSuccess(): Color = tokenU1()
    fun textWarning(): Color = tokenV1()
    fun titleText(): Color = tokenQ1()
    fun titleTextColor(): Color = tokenQ1()
    fun tokenB2(): Color = tokenB1()
    fun tokenC2(): Color = tokenC1()
    fun tokenContentBackground(): Color = tokenA0()
    fun tokenFooterBackground(): Color = tokenA()
    fun tokenLower(): Color = tokenLowerA0()
    fun tooltipContainerColor(): Color = tokenB1()
    fun tooltipContentColor(): Color = tokenLowerC()
    fun topBarBackground(): Color = tokenLowerW1()
    fun topBarContent(): Color = tokenLowerC()
    fun topBarIcon(): Color = tokenLowerC()
    fun topBarScrolledBackground(): Color = tokenLowerW1()
    fun topBarTitle(): Color = tokenLowerC()
    fun trackColor(): Color = tokenX1()
    fun unavailableText(): Color = tokenT1()
    fun unitSnackbarBackground(): Color = tokenB1()
    fun unselectedBorder(): Color = tokenX1()
    /**
     * unselectedIndicator, unselectedIndicatorBorder and unselectedIndicatorIcon are call-only,
     * returning tokenA, tokenX1 and tokenP.
     */
    fun unselectedIndicator(): Color = tokenA()
    fun unselectedIndicatorBorder(): Color = tokenX1()
    fun unselectedIndicatorIcon(): Color = tokenP()
    fun unselectedText(): Color = tokenR1()
    fun validateSnackbarBackground(): Color = tokenB1()
    fun vatLabelColor(): Color = tokenR1()
    fun videoBackground(): Color = tokenP()
    fun violet100(): Color = tokenS0()
    fun warningAccent(): Color = tokenV1()
    fun warningBackground(): Color = tokenR0()
    fun warningColor(): Color = tokenV1()
    fun warningText(): Color = tokenV1()
    fun white(): Color = tokenA0()
    fun whiteBackground(): Color = tokenA0()
    fun accentPrimary(): Color = tokenP()
    fun accentSecondary(): Color = tokenP()
    fun actionText(): Color = tokenQ1()
    fun aiGradientEnd(): Color = tokenW1()
    fun aiGradientStart(): Color = tokenP()
    fun appBarBackground(): Color = tokenLowerW1()
    fun backgroundSecondary(): Color = tokenA()
    /**
     * black() matches the black property and returns tokenP.
     */
    fun black(): Color = tokenP()
    fun border(): Color = tokenX1()
    fun contentSecondary(): Color = tokenR1()
    fun descriptionText(): Color = tokenR1()
    fun dividerBottom(): Color = tokenLowerG1()
    fun dividerTop(): Color = tokenLowerG1()
    fun footerBackground(): Color = tokenA()
    fun footerText(): Color = tokenR1()
    fun hint(): Color = tokenR1()
    fun indicatorEmpty(): Color = tokenX1()
    fun indicatorFilled(): Color = tokenP()
    fun linkText(): Color = tokenW1()
    fun messageText(): Color = tokenQ1()
    fun onButtonContainer(): Color = tokenLowerC()
    fun ratingBar(): Color = tokenP()
    fun ratingBarTrack(): Color = tokenX1()
    fun rowBackgroundAlternate(): Color = tokenA()
    fun rowText(): Color = tokenQ1()
    fun screenBackground(): Color = tokenA0()
    fun sizeListBackground(): Color = tokenA0()
    fun surfaceSecondary(): Color = tokenA()
    fun textTitle(): Color = tokenQ1()
    fun topBarContainer(): Color = tokenLowerW1()
    fun topBarNavigationIcon(): Color = tokenLowerC()
    fun topBarScrolledContainer(): Color = tokenLowerW1()
    /**
     * webViewBackground() is the last role call; both its forms return tokenA0.
     */
    fun webViewBackground(): Color = tokenA0()

    /**
     * The companion holds no state; current is looked up from the composition on every read, so
     * screens under different palette providers see different values.
     */
    companion object {
        /**
         * The value that ThemeUtils.LocalPalette holds where this is read.
         */
        val current: ThemeColors
            // @Composable restricts reads to composable code; @ReadOnlyComposable marks the getter
            // as one that only reads the composition and emits nothing.
            @Composable @ReadOnlyComposable get() = ThemeUtils.LocalPalette.current
    }

    /**
     * The splash spinner, drawn in the content colour.
     */
    fun spinnerColor(): Color = tokenQ1()

    /**
     * The splash logo, drawn in the content colour.
     */
    fun logoColor(): Color = tokenQ1()
}
