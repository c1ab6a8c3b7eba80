/*
 * Defines the text style contract: implementations supply 29 abstract paragraph styles, and every
 * other member forwards to one of them. Overriding one style therefore moves every slot and role
 * that reads it, unless those members are overridden too. Slot calls map one to one onto the
 * styles in declaration order; role names appear both as properties and as calls, which are
 * separate defaults. The companion's current reads ThemeUtils.LocalSpacing from composable code.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Paragraph styles read through LocalThemeShapes. Every implementation must supply all styles;
 * each slot returns one of them.
 */
interface ThemeShapes {
    /**
     * A concrete implementation must supply all of these. Heading styles run H1, H2, H3, H4 and
     * then H6, with no H5 declared.
     */
    val globalH1: ParagraphTheme
    val globalH2: ParagraphTheme
    val globalH3: ParagraphTheme
    val globalH4: ParagraphTheme
    val globalH6: ParagraphTheme
    val globalBody1: ParagraphTheme
    val globalBody2: ParagraphTheme
    val globalBody3: ParagraphTheme
    val globalBody4: ParagraphTheme
    /**
     * globalBody5 and globalBody6 have no role reader; they are reached through slotLowerG and
     * slotLowerH, and slotLowerH is also offered as a property.
     */
    val globalBody5: ParagraphTheme
    val globalBody6: ParagraphTheme
    val globalSubtitle1: ParagraphTheme
    val globalSubtitle2: ParagraphTheme
    val globalCaption: ParagraphTheme
    /**
     * Roles read componentButtonMedium only; the large and small button styles are reached just
     * through slotLowerL and slotLowerN.
     */
    val componentButtonLarge: ParagraphTheme
    val componentButtonMedium: ParagraphTheme
    val componentButtonSmall: ParagraphTheme
    val componentInputLabel1: ParagraphTheme
    val componentInputLabel2: ParagraphTheme
    val componentInputText: ParagraphTheme
    val componentPillLabel1: ParagraphTheme
    val componentPillLabel2: ParagraphTheme
    /**
     * The three tab styles have no role reader and are reached through slotLowerT, slotLowerU and
     * slotLowerV.
     */
    val componentTabText1: ParagraphTheme
    val componentTabText2: ParagraphTheme
    val componentTabTextNav: ParagraphTheme
    /**
     * Chip roles read the pill label styles, not this one; componentChipLabel2 is reached only
     * through slotLowerW.
     */
    val componentChipLabel2: ParagraphTheme
    val componentHelperText: ParagraphTheme
    /**
     * componentBadgeLabel is reached through slotLowerY, which the review item uses for its row
     * text.
     */
    val componentBadgeLabel: ParagraphTheme
    val componentSearchListItemLabel: ParagraphTheme

    /**
     * Slots follow declaration order one to one: slotA to slotC give H1 to H3 and slotLowerA
     * continues with H4, so 29 slots cover the 29 styles and none is reused.
     */
    fun slotA(): ParagraphTheme = globalH1

    fun slotB(): ParagraphTheme = globalH2

    fun slotC(): ParagraphTheme = globalH3

    fun slotLowerA(): ParagraphTheme = globalH4

    /**
     * With no globalH5, slotLowerB goes straight to globalH6. Each slot names its style directly,
     * so inserting a new style above shifts no existing slot.
     */
    fun slotLowerB(): ParagraphTheme = globalH6

    fun slotLowerC(): ParagraphTheme = globalBody1

    fun slotLowerD(): ParagraphTheme = globalBody2

    fun slotLowerE(): ParagraphTheme = globalBody3

    fun slotLowerF(): ParagraphTheme = globalBody4

    fun slotLowerG(): ParagraphTheme = globalBody5

    fun slotLowerH(): ParagraphTheme = globalBody6

    fun slotLowerI(): ParagraphTheme = globalSubtitle1

    fun slotLowerJ(): ParagraphTheme = globalSubtitle2

    fun slotLowerK(): ParagraphTheme = globalCaption

    fun slotLowerL(): ParagraphTheme = componentButtonLarge

    fun slotLowerM(): ParagraphTheme = componentButtonMedium

    fun slotLowerN(): ParagraphTheme = componentButtonSmall

    fun slotLowerO(): ParagraphTheme = componentInputLabel1

    fun slotLowerP(): ParagraphTheme = componentInputLabel2

    fun slotLowerQ(): ParagraphTheme = componentInputText

    fun slotLowerR(): ParagraphTheme = componentPillLabel1

    fun slotLowerS(): ParagraphTheme = componentPillLabel2

    fun slotLowerT(): ParagraphTheme = componentTabText1

    fun slotLowerU(): ParagraphTheme = componentTabText2

    fun slotLowerV(): ParagraphTheme = componentTabTextNav

    fun slotLowerW(): ParagraphTheme = componentChipLabel2

    fun slotLowerX(): ParagraphTheme = componentHelperText

    fun slotLowerY(): ParagraphTheme = componentBadgeLabel

    /**
     * slotLowerZ closes the run with the last declared style.
     */
    fun slotLowerZ(): ParagraphTheme = componentSearchListItemLabel

    /**
     * The text roles that screens read from LocalSpacing, each named as its callers name it (as a
     * property and as a call) and
     * each one of the styles above: headings read globalH2 to globalH4, titles globalH3, body text
     * globalBody1 (bold globalBody3, small globalBody2), labels globalBody4, captions
     * globalCaption, buttons componentButtonMedium, chips and inputs their component styles.
     */
    val action: ParagraphTheme get() = componentButtonMedium
    /**
     * Role properties are getters that read the style on each access. A property and the call of
     * the same name are separate defaults, so overriding one leaves the other returning the style
     * shown here.
     */
    val appBarTitle: ParagraphTheme get() = globalH2
    val body: ParagraphTheme get() = globalBody1
    val body0: ParagraphTheme get() = globalBody1
    /**
     * bodyBold, bodyEmphasis and bodyMedium all give globalBody3, while bodyMd gives globalBody1,
     * so a role's size or weight word does not predict its style.
     */
    val bodyBold: ParagraphTheme get() = globalBody3
    val bodyEmphasis: ParagraphTheme get() = globalBody3
    /**
     * bodyLg is the one body role on a subtitle style, globalSubtitle1.
     */
    val bodyLg: ParagraphTheme get() = globalSubtitle1
    val bodyLink: ParagraphTheme get() = globalBody1
    val bodyMd: ParagraphTheme get() = globalBody1
    val bodyMedium: ParagraphTheme get() = globalBody3
    val bodySmall: ParagraphTheme get() = globalBody2
    val bodyStyle: ParagraphTheme get() = globalBody1
    val bodyText: ParagraphTheme get() = globalBody1
    val bodyTextStyle: ParagraphTheme get() = globalBody1
    val button: ParagraphTheme get() = componentButtonMedium
    val buttonLabel: ParagraphTheme get() = componentButtonMedium
    val buttonStyle: ParagraphTheme get() = componentButtonMedium
    val buttonText: ParagraphTheme get() = componentButtonMedium
    val buttonTextStyle: ParagraphTheme get() = componentButtonMedium
    val caption: ParagraphTheme get() = globalCaption
    val captionStyle: ParagraphTheme get() = globalCaption
    /**
     * chipLabel and chipLabelSelected use componentPillLabel1 and componentPillLabel2;
     * selectedLabel shares the second.
     */
    val chipLabel: ParagraphTheme get() = componentPillLabel1
    val chipLabelSelected: ParagraphTheme get() = componentPillLabel2
    val descriptionStyle: ParagraphTheme get() = globalBody2
    val dropDownLabel: ParagraphTheme get() = componentInputLabel1
    val emphasis: ParagraphTheme get() = globalBody3
    val emphasisStyle: ParagraphTheme get() = globalBody3
    val emphasized: ParagraphTheme get() = globalBody3
    val fieldLabel: ParagraphTheme get() = componentInputLabel1
    val footer: ParagraphTheme get() = globalCaption
    val header: ParagraphTheme get() = globalH2
    val headerTextStyle: ParagraphTheme get() = globalH2
    val heading: ParagraphTheme get() = globalH2
    /**
     * heading4Bold, headingSmall and titleSm all give globalH4, the smallest heading any role
     * reads; globalH1 and globalH6 have no role reader.
     */
    val heading4Bold: ParagraphTheme get() = globalH4
    val headingSmall: ParagraphTheme get() = globalH4
    val headingStyle: ParagraphTheme get() = globalH2
    val headline: ParagraphTheme get() = globalH2
    val highlight: ParagraphTheme get() = globalBody3
    val highlightStyle: ParagraphTheme get() = globalBody3
    val itemTitle: ParagraphTheme get() = globalH3
    val label: ParagraphTheme get() = globalBody4
    val labelRegular: ParagraphTheme get() = globalBody2
    /**
     * labelSmall is the only role on componentInputLabel2; dropDownLabel, fieldLabel and
     * selectorLabel read componentInputLabel1.
     */
    val labelSmall: ParagraphTheme get() = componentInputLabel2
    /**
     * labelStrong gives the same globalBody4 as label, labelStyle, labelText and labelTheme;
     * labelRegular differs, giving globalBody2.
     */
    val labelStrong: ParagraphTheme get() = globalBody4
    val labelStyle: ParagraphTheme get() = globalBody4
    val labelText: ParagraphTheme get() = globalBody4
    val labelTheme: ParagraphTheme get() = globalBody4
    val link: ParagraphTheme get() = globalBody1
    /**
     * listItemStyle and textFieldStyle share componentInputText.
     */
    val listItemStyle: ParagraphTheme get() = componentInputText
    val paragraph: ParagraphTheme get() = globalBody1
    val paragraph1: ParagraphTheme get() = globalBody1
    /**
     * paragraph3Bold gives globalBody3, the same style as bodyBold.
     */
    val paragraph3Bold: ParagraphTheme get() = globalBody3
    val paragraphStyle: ParagraphTheme get() = globalBody1
    val paragraphStyleQuater: ParagraphTheme get() = globalBody2
    val paragraphTheme: ParagraphTheme get() = globalBody1
    /**
     * priceLabel, priceStyle, priceValue and salePriceStyle all give globalBody3, so in default
     * styling a sale price differs from a regular one only through the colour roles.
     */
    val priceLabel: ParagraphTheme get() = globalBody3
    val priceStyle: ParagraphTheme get() = globalBody3
    val priceValue: ParagraphTheme get() = globalBody3
    val regular: ParagraphTheme get() = globalBody1
    val rowLabel: ParagraphTheme get() = globalBody1
    val rowTextStyle: ParagraphTheme get() = globalBody1
    val salePriceStyle: ParagraphTheme get() = globalBody3
    val selectedLabel: ParagraphTheme get() = componentPillLabel2
    val selectorLabel: ParagraphTheme get() = componentInputLabel1
    val sheetItemCaption: ParagraphTheme get() = globalCaption
    val sheetItemTitle: ParagraphTheme get() = globalH3
    val sheetTitle: ParagraphTheme get() = globalH2
    val subtitle: ParagraphTheme get() = globalSubtitle2
    /**
     * subtitle0Bold gives globalSubtitle1, one number above its name; subtitle2Bold and subtitle
     * both give globalSubtitle2.
     */
    val subtitle0Bold: ParagraphTheme get() = globalSubtitle1
    val subtitle2Bold: ParagraphTheme get() = globalSubtitle2
    val summaryPrimaryStyle: ParagraphTheme get() = globalBody3
    val summarySecondaryStyle: ParagraphTheme get() = globalBody2
    val textFieldStyle: ParagraphTheme get() = componentInputText
    val textStyle: ParagraphTheme get() = globalBody1
    val title: ParagraphTheme get() = globalH3
    val titleSm: ParagraphTheme get() = globalH4
    val titleStyle: ParagraphTheme get() = globalH3
    val titleText: ParagraphTheme get() = globalH3
    /**
     * titleTypography gives globalH2, unlike title, titleStyle and titleText, which give globalH3.
     */
    val titleTypography: ParagraphTheme get() = globalH2
    val valueStyle: ParagraphTheme get() = globalBody1
    val vatLabelStyle: ParagraphTheme get() = globalCaption
    /**
     * The call forms of the same roles start here, each with its own default body.
     */
    fun action(): ParagraphTheme = componentButtonMedium
    fun appBarTitle(): ParagraphTheme = globalH2
    fun body(): ParagraphTheme = globalBody1
    fun body0(): ParagraphTheme = globalBody1
    fun bodyBold(): ParagraphTheme = globalBody3
    fun bodyEmphasis(): ParagraphTheme = globalBody3
    fun bodyLg(): ParagraphTheme = globalSubtitle1
    fun bodyLink(): ParagraphTheme = globalBody1
    fun bodyMd(): ParagraphTheme = globalBody1
    fun bodyMedium(): ParagraphTheme = globalBody3
    fun bodySmall(): ParagraphTheme = globalBody2
    fun bodyStyle(): ParagraphTheme = globalBody1
    fun bodyText(): ParagraphTheme = globalBody1
    fun bodyTextStyle(): ParagraphTheme = globalBody1
    fun button(): ParagraphTheme = componentButtonMedium
    fun buttonLabel(): ParagraphTheme = componentButtonMedium
    fun buttonStyle(): ParagraphTheme = componentButtonMedium
    fun buttonText(): ParagraphTheme = componentButtonMedium
    fun buttonTextStyle(): ParagraphTheme = componentButtonMedium
    fun caption(): ParagraphTheme = globalCaption
    fun captionStyle(): ParagraphTheme = globalCaption
    fun chipLabel(): ParagraphTheme = componentPillLabel1
    fun chipLabelSelected(): ParagraphTheme = componentPillLabel2
    fun descriptionStyle(): ParagraphTheme = globalBody2
    fun dropDownLabel(): ParagraphTheme = componentInputLabel1
    fun emphasis(): ParagraphTheme = globalBody3
    fun emphasisStyle(): ParagraphTheme = globalBody3
    fun emphasized(): ParagraphTheme = globalBody3
    fun fieldLabel(): ParagraphTheme = componentInputLabel1
    fun footer(): ParagraphTheme = globalCaption
    fun header(): ParagraphTheme = globalH2
    fun headerTextStyle(): ParagraphTheme = globalH2
    fun heading(): ParagraphTheme = globalH2
    fun heading4Bold(): ParagraphTheme = globalH4
    fun headingSmall(): ParagraphTheme = globalH4
    fun headingStyle(): ParagraphTheme = globalH2
    fun headline(): ParagraphTheme = globalH2
    fun highlight(): ParagraphTheme = globalBody3
    fun highlightStyle(): ParagraphTheme = globalBody3
    fun itemTitle(): ParagraphTheme = globalH3
    fun label(): ParagraphTheme = globalBody4
    fun labelRegular(): ParagraphTheme = globalBody2
    fun labelSmall(): ParagraphTheme = componentInputLabel2
    fun labelStrong(): ParagraphTheme = globalBody4
    fun labelStyle(): ParagraphTheme = globalBody4
    fun labelText(): ParagraphTheme = globalBody4
    fun labelTheme(): ParagraphTheme = globalBody4
    fun link(): ParagraphTheme = globalBody1
    fun listItemStyle(): ParagraphTheme = componentInputText
    fun paragraph(): ParagraphTheme = globalBody1
    fun paragraph1(): ParagraphTheme = globalBody1
    fun paragraph3Bold(): ParagraphTheme = globalBody3
    fun paragraphStyle(): ParagraphTheme = globalBody1
    fun paragraphStyleQuater(): ParagraphTheme = globalBody2
    fun paragraphTheme(): ParagraphTheme = globalBody1
    fun priceLabel(): ParagraphTheme = globalBody3
    fun priceStyle(): ParagraphTheme = globalBody3
    fun priceValue(): ParagraphTheme = globalBody3
    fun regular(): ParagraphTheme = globalBody1
    fun rowLabel(): ParagraphTheme = globalBody1
    fun rowTextStyle(): ParagraphTheme = globalBody1
    fun salePriceStyle(): ParagraphTheme = globalBody3
    fun selectedLabel(): ParagraphTheme = componentPillLabel2
    fun selectorLabel(): ParagraphTheme = componentInputLabel1
    fun sheetItemCaption(): ParagraphTheme = globalCaption
    fun sheetItemTitle(): ParagraphTheme = globalH3
    fun sheetTitle(): ParagraphTheme = globalH2
    fun subtitle(): ParagraphTheme = globalSubtitle2
    fun subtitle0Bold(): ParagraphTheme = globalSubtitle1
    fun subtitle2Bold(): ParagraphTheme = globalSubtitle2
    fun summaryPrimaryStyle(): ParagraphTheme = globalBody3
    fun summarySecondaryStyle(): ParagraphTheme = globalBody2
    fun textFieldStyle(): ParagraphTheme = componentInputText
    fun textStyle(): ParagraphTheme = globalBody1
    fun title(): ParagraphTheme = globalH3
    fun titleSm(): ParagraphTheme = globalH4
    fun titleStyle(): ParagraphTheme = globalH3
    fun titleText(): ParagraphTheme = globalH3
    /**
     * titleTypography() keeps the property's globalH2, one level above title().
     */
    fun titleTypography(): ParagraphTheme = globalH2
    fun valueStyle(): ParagraphTheme = globalBody1
    /**
     * vatLabelStyle() is the last role call; both its forms give globalCaption, like caption and
     * footer.
     */
    fun vatLabelStyle(): ParagraphTheme = globalCaption

    /**
     * Only four slots also have property forms, and each returns the same style as its call:
     * slotLowerC globalBody1, slotLowerE globalBody3, slotLowerH globalBody6 and slotLowerR
     * componentPillLabel1.
     */
    val slotLowerC: ParagraphTheme get() = globalBody1
    val slotLowerE: ParagraphTheme get() = globalBody3
    val slotLowerH: ParagraphTheme get() = globalBody6
    val slotLowerR: ParagraphTheme get() = componentPillLabel1
    /**
     * itemBody, linkStyle, paragraph400 and textMedium give globalBody1, itemPrice gives
     * globalBody3 and textSmall gives globalBody2; their calls below return the same styles.
     */
    val itemBody: ParagraphTheme get() = globalBody1
    val itemPrice: ParagraphTheme get() = globalBody3
    val linkStyle: ParagraphTheme get() = globalBody1
    val paragraph400: ParagraphTheme get() = globalBody1
    val textMedium: ParagraphTheme get() = globalBody1
    val textSmall: ParagraphTheme get() = globalBody2
    fun itemBody(): ParagraphTheme = globalBody1
    fun itemPrice(): ParagraphTheme = globalBody3
    fun linkStyle(): ParagraphTheme = globalBody1
    fun paragraph400(): ParagraphTheme = globalBody1
    fun textMedium(): ParagraphTheme = globalBody1
    fun textSmall(): ParagraphTheme = globalBody2

    /**
     * The companion holds no state; current is looked up from the composition on each read, so
     * screens under different style providers see different values.
     */
    companion object {
        /**
         * The value that ThemeUtils.LocalSpacing holds where this is read.
         */
        val current: ThemeShapes
            @Composable @ReadOnlyComposable get() = ThemeUtils.LocalSpacing.current
    }
}
