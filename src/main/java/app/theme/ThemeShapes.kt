package app.theme

/**
 * Paragraph styles read through LocalThemeShapes. Every implementation must supply all styles;
 * each slot returns one of them.
 */
interface ThemeShapes {
    val globalH1: ParagraphTheme
    val globalH2: ParagraphTheme
    val globalH3: ParagraphTheme
    val globalH4: ParagraphTheme
    val globalH6: ParagraphTheme
    val globalBody1: ParagraphTheme
    val globalBody2: ParagraphTheme
    val globalBody3: ParagraphTheme
    val globalBody4: ParagraphTheme
    val globalBody5: ParagraphTheme
    val globalBody6: ParagraphTheme
    val globalSubtitle1: ParagraphTheme
    val globalSubtitle2: ParagraphTheme
    val globalCaption: ParagraphTheme
    val componentButtonLarge: ParagraphTheme
    val componentButtonMedium: ParagraphTheme
    val componentButtonSmall: ParagraphTheme
    val componentInputLabel1: ParagraphTheme
    val componentInputLabel2: ParagraphTheme
    val componentInputText: ParagraphTheme
    val componentPillLabel1: ParagraphTheme
    val componentPillLabel2: ParagraphTheme
    val componentTabText1: ParagraphTheme
    val componentTabText2: ParagraphTheme
    val componentTabTextNav: ParagraphTheme
    val componentChipLabel2: ParagraphTheme
    val componentHelperText: ParagraphTheme
    val componentBadgeLabel: ParagraphTheme
    val componentSearchListItemLabel: ParagraphTheme

    fun slotA(): ParagraphTheme = globalH1

    fun slotB(): ParagraphTheme = globalH2

    fun slotC(): ParagraphTheme = globalH3

    fun slotLowerA(): ParagraphTheme = globalH4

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

    /**
     * Text style of the product review item.
     */
    fun slotLowerY(): ParagraphTheme = componentBadgeLabel

    fun slotLowerZ(): ParagraphTheme = componentSearchListItemLabel

    /**
     * The text roles that screens read from LocalSpacing, each named as its callers name it and
     * each one of the styles above: headings read globalH2 to globalH4, titles globalH3, body text
     * globalBody1 (bold globalBody3, small globalBody2), labels globalBody4, captions
     * globalCaption, buttons componentButtonMedium, chips and inputs their component styles.
     */
    val action: ParagraphTheme get() = componentButtonMedium
    val appBarTitle: ParagraphTheme get() = globalH2
    val body: ParagraphTheme get() = globalBody1
    val body0: ParagraphTheme get() = globalBody1
    val bodyBold: ParagraphTheme get() = globalBody3
    val bodyEmphasis: ParagraphTheme get() = globalBody3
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
    val caption: ParagraphTheme get() = globalCaption
    val captionStyle: ParagraphTheme get() = globalCaption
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
    val heading4Bold: ParagraphTheme get() = globalH4
    val headingSmall: ParagraphTheme get() = globalH4
    val headline: ParagraphTheme get() = globalH2
    val highlight: ParagraphTheme get() = globalBody3
    val itemTitle: ParagraphTheme get() = globalH3
    val label: ParagraphTheme get() = globalBody4
    val labelSmall: ParagraphTheme get() = componentInputLabel2
    val labelStyle: ParagraphTheme get() = globalBody4
    val labelText: ParagraphTheme get() = globalBody4
    val link: ParagraphTheme get() = globalBody1
    val paragraph: ParagraphTheme get() = globalBody1
    val paragraph1: ParagraphTheme get() = globalBody1
    val paragraph3Bold: ParagraphTheme get() = globalBody3
    val paragraphStyle: ParagraphTheme get() = globalBody1
    val paragraphStyleQuater: ParagraphTheme get() = globalBody2
    val priceLabel: ParagraphTheme get() = globalBody3
    val priceStyle: ParagraphTheme get() = globalBody3
    val priceValue: ParagraphTheme get() = globalBody3
    val regular: ParagraphTheme get() = globalBody1
    val rowLabel: ParagraphTheme get() = globalBody1
    val rowTextStyle: ParagraphTheme get() = globalBody1
    val selectorLabel: ParagraphTheme get() = componentInputLabel1
    val sheetItemCaption: ParagraphTheme get() = globalCaption
    val sheetItemTitle: ParagraphTheme get() = globalH3
    val sheetTitle: ParagraphTheme get() = globalH2
    val slotLowerH: ParagraphTheme get() = globalBody6
    val slotLowerR: ParagraphTheme get() = componentPillLabel1
    val subtitle: ParagraphTheme get() = globalSubtitle2
    val subtitle0Bold: ParagraphTheme get() = globalSubtitle1
    val subtitle2Bold: ParagraphTheme get() = globalSubtitle2
    val textFieldStyle: ParagraphTheme get() = componentInputText
    val title: ParagraphTheme get() = globalH3
    val titleSm: ParagraphTheme get() = globalH4
    val titleStyle: ParagraphTheme get() = globalH3
    val titleText: ParagraphTheme get() = globalH3
    val valueStyle: ParagraphTheme get() = globalBody1
    fun body(): ParagraphTheme = globalBody1
    fun bodyStyle(): ParagraphTheme = globalBody1
    fun bodyText(): ParagraphTheme = globalBody1
    fun buttonLabel(): ParagraphTheme = componentButtonMedium
    fun buttonStyle(): ParagraphTheme = componentButtonMedium
    fun buttonText(): ParagraphTheme = componentButtonMedium
    fun buttonTextStyle(): ParagraphTheme = componentButtonMedium
    fun caption(): ParagraphTheme = globalCaption
    fun captionStyle(): ParagraphTheme = globalCaption
    fun chipLabel(): ParagraphTheme = componentPillLabel1
    fun chipLabelSelected(): ParagraphTheme = componentPillLabel2
    fun emphasis(): ParagraphTheme = globalBody3
    fun headingStyle(): ParagraphTheme = globalH2
    fun headline(): ParagraphTheme = globalH2
    fun highlight(): ParagraphTheme = globalBody3
    fun highlightStyle(): ParagraphTheme = globalBody3
    fun label(): ParagraphTheme = globalBody4
    fun labelRegular(): ParagraphTheme = globalBody2
    fun labelStrong(): ParagraphTheme = globalBody4
    fun labelStyle(): ParagraphTheme = globalBody4
    fun labelTheme(): ParagraphTheme = globalBody4
    fun listItemStyle(): ParagraphTheme = componentInputText
    fun paragraphStyle(): ParagraphTheme = globalBody1
    fun paragraphTheme(): ParagraphTheme = globalBody1
    fun priceStyle(): ParagraphTheme = globalBody3
    fun salePriceStyle(): ParagraphTheme = globalBody3
    fun selectedLabel(): ParagraphTheme = componentPillLabel2
    fun summaryPrimaryStyle(): ParagraphTheme = globalBody3
    fun summarySecondaryStyle(): ParagraphTheme = globalBody2
    fun textStyle(): ParagraphTheme = globalBody1
    fun title(): ParagraphTheme = globalH3
    fun titleStyle(): ParagraphTheme = globalH3
    fun titleTypography(): ParagraphTheme = globalH2
    fun valueStyle(): ParagraphTheme = globalBody1
    fun vatLabelStyle(): ParagraphTheme = globalCaption
}
