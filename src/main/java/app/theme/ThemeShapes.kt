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
}
