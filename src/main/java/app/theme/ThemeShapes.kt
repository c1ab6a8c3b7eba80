package app.theme

/**
 * Paragraph styles read through LocalThemeShapes. Every implementation must supply all slots.
 */
interface ThemeShapes {
    fun slotA(): ParagraphTheme

    fun slotB(): ParagraphTheme

    fun slotC(): ParagraphTheme

    fun slotLowerA(): ParagraphTheme

    fun slotLowerB(): ParagraphTheme

    fun slotLowerC(): ParagraphTheme

    fun slotLowerD(): ParagraphTheme

    fun slotLowerE(): ParagraphTheme

    fun slotLowerF(): ParagraphTheme

    fun slotLowerG(): ParagraphTheme

    fun slotLowerH(): ParagraphTheme

    fun slotLowerI(): ParagraphTheme

    fun slotLowerJ(): ParagraphTheme

    fun slotLowerK(): ParagraphTheme

    fun slotLowerL(): ParagraphTheme

    fun slotLowerM(): ParagraphTheme

    fun slotLowerN(): ParagraphTheme

    fun slotLowerO(): ParagraphTheme

    fun slotLowerP(): ParagraphTheme

    fun slotLowerQ(): ParagraphTheme

    fun slotLowerR(): ParagraphTheme

    fun slotLowerS(): ParagraphTheme

    fun slotLowerT(): ParagraphTheme

    fun slotLowerU(): ParagraphTheme

    fun slotLowerV(): ParagraphTheme

    fun slotLowerW(): ParagraphTheme

    fun slotLowerX(): ParagraphTheme

    /**
     * Text style of the product review item.
     */
    fun slotLowerY(): ParagraphTheme

    fun slotLowerZ(): ParagraphTheme
}
