/*
 * Defines the app's fixed set of text styles as ParagraphTheme singletons nested inside
 * AppTypography, and publishes most of them through properties declared on ThemeShapes, so callers
 * pick a style by role instead of building one. Each nested data object hands its full set of
 * metrics (size, weight, font file, letter spacing, baseline shift, line height and a
 * TextTransform) to the ParagraphTheme constructor once. The outer object's property initialisers
 * read every nested object, so the first access to AppTypography builds all styles, including
 * those held only in private properties. Nothing here is computed or changed afterwards, so there
 * is no call order to follow beyond Kotlin's own object initialisation.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.sp
import uk.co.welnevio.android.R

/**
 * Holds every paragraph style as a shared data object and exposes each through a property. Across
 * the set, lineHeight is 1.5 times fontSize (14 gives 21, 12 gives 18), with
 * ComponentAvatarInitials the only exception. Each style passes one weight value to both
 * fontWeight and the font lookup, and always pairs it with the same font file: Normal with
 * archivo_regular, Medium with archivo_medium, SemiBold with archivo_semibold. Keep the weight and the file
 * matched when editing a style, or the declared weight and the loaded font would disagree.
 */
object AppTypography : ThemeShapes {
    /**
     * Properties marked override satisfy members of ThemeShapes. Each one holds a reference to the
     * matching nested object, so editing a data object below changes what its property returns.
     * The textual order of properties and objects does not matter, because reading a nested object
     * from an initialiser forces that object to initialise first.
     */
    override val globalH1: ParagraphTheme = GlobalH1
    override val globalH2: ParagraphTheme = GlobalH2
    override val globalH3: ParagraphTheme = GlobalH3
    override val globalH4: ParagraphTheme = GlobalH4
    /**
     * Private, so it implements nothing on ThemeShapes and cannot be read through this property
     * from outside; the nested GlobalH5 object itself is still public and can be named as
     * AppTypography.GlobalH5.
     */
    private val globalH5: ParagraphTheme = GlobalH5
    override val globalH6: ParagraphTheme = GlobalH6
    override val globalBody1: ParagraphTheme = GlobalBody1
    override val globalBody2: ParagraphTheme = GlobalBody2
    override val globalBody3: ParagraphTheme = GlobalBody3
    override val globalBody4: ParagraphTheme = GlobalBody4
    override val globalBody5: ParagraphTheme = GlobalBody5
    override val globalBody6: ParagraphTheme = GlobalBody6
    override val globalSubtitle1: ParagraphTheme = GlobalSubtitle1
    override val globalSubtitle2: ParagraphTheme = GlobalSubtitle2
    /**
     * Private like globalH5, so outside code reaches this style only through the public nested
     * GlobalOverline object.
     */
    private val globalOverline: ParagraphTheme = GlobalOverline
    override val globalCaption: ParagraphTheme = GlobalCaption
    override val componentButtonLarge: ParagraphTheme = ComponentButtonLarge
    override val componentButtonMedium: ParagraphTheme = ComponentButtonMedium
    override val componentButtonSmall: ParagraphTheme = ComponentButtonSmall
    override val componentInputLabel1: ParagraphTheme = ComponentInputLabel1
    override val componentInputLabel2: ParagraphTheme = ComponentInputLabel2
    override val componentInputText: ParagraphTheme = ComponentInputText
    /**
     * Private, together with componentMenuItemDense below; both point to styles whose values are
     * identical.
     */
    private val componentMenuItem: ParagraphTheme = ComponentMenuItem
    private val componentMenuItemDense: ParagraphTheme = ComponentMenuItemDense
    override val componentPillLabel1: ParagraphTheme = ComponentPillLabel1
    override val componentPillLabel2: ParagraphTheme = ComponentPillLabel2
    override val componentTabText1: ParagraphTheme = ComponentTabText1
    override val componentTabText2: ParagraphTheme = ComponentTabText2
    override val componentTabTextNav: ParagraphTheme = ComponentTabTextNav
    /**
     * Private; outside callers that need the chip style must name the ComponentChip object, while
     * componentChipLabel2 below is exposed through ThemeShapes.
     */
    private val componentChip: ParagraphTheme = ComponentChip
    override val componentChipLabel2: ParagraphTheme = ComponentChipLabel2
    override val componentHelperText: ParagraphTheme = ComponentHelperText
    override val componentBadgeLabel: ParagraphTheme = ComponentBadgeLabel
    /**
     * Private, and points to a style identical in every value to the one behind the public
     * componentBadgeLabel.
     */
    private val componentTooltip: ParagraphTheme = ComponentTooltip
    /**
     * These four are private as well, so the list-item and avatar styles are reached only through
     * their nested objects.
     */
    private val componentListItemSubtitle1: ParagraphTheme = ComponentListItemSubtitle1
    private val componentListItemSubtitle2: ParagraphTheme = ComponentListItemSubtitle2
    private val componentListItemDescription: ParagraphTheme = ComponentListItemDescription
    private val componentAvatarInitials: ParagraphTheme = ComponentAvatarInitials
    override val componentSearchListItemLabel: ParagraphTheme = ComponentSearchListItemLabel

    /**
     * At 18 sp this is the largest Global style, giving 27 sp of line height. BaselineShift(0f)
     * leaves the baseline where it is, and every style in the set repeats that zero shift.
     */
    data object GlobalH1 :
        ParagraphTheme(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 27.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Its values match ComponentInputLabel1, ComponentInputText, ComponentPillLabel1,
     * ComponentMenuItem and ComponentMenuItemDense. Each of those objects writes out its own
     * arguments, so a change here does not carry over to them; change each one to keep them
     * aligned.
     */
    data object GlobalBody1 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Same values as GlobalCaption, ComponentInputLabel2, ComponentHelperText and
     * ComponentListItemDescription: the 12 sp regular style with 18 sp line height.
     */
    data object GlobalBody2 :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * The 14 sp SemiBold set: GlobalBody3, GlobalBody5, GlobalSubtitle2, GlobalH4,
     * ComponentListItemSubtitle1 and ComponentListItemSubtitle2 all carry these exact values, each
     * written out separately.
     */
    data object GlobalBody3 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * The 12 sp SemiBold set: GlobalBody4, GlobalBody6, GlobalH6 and ComponentSearchListItemLabel
     * match this style value for value.
     */
    data object GlobalBody4 :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Differs from GlobalBody3 in nothing; the two are separate objects only by name.
     */
    data object GlobalBody5 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    data object GlobalBody6 :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Same metrics as GlobalBody2, so a caption and a small body line render alike unless one is
     * edited.
     */
    data object GlobalCaption :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    data object GlobalSubtitle2 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Shares every value with GlobalSubtitle1: 16 sp SemiBold with 24 sp line height.
     */
    data object GlobalH2 :
        ParagraphTheme(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 24.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * 15 × 1.5 is 22.5, which is not a whole number, so lineHeight goes through Double.sp with a
     * decimal instead of Int.sp with an Int. The same split applies wherever the product is
     * fractional, as with 13 giving 19.5 and 11 giving 16.5.
     */
    data object GlobalH3 :
        ParagraphTheme(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 22.5.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Heading sizes step down 18, 16, 15, 14, 13, 12 from GlobalH1 to GlobalH6, all SemiBold with
     * archivo_semibold. At 14 sp this heading has the same metrics as GlobalBody3.
     */
    data object GlobalH4 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Its property is private, so this style is reached only by naming this nested object.
     */
    data object GlobalH5 :
        ParagraphTheme(
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 19.5.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Smallest heading, at 12 sp with 18 sp line height, and identical to GlobalBody4.
     */
    data object GlobalH6 :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Matches GlobalH2, while GlobalSubtitle2 steps down to 14 sp.
     */
    data object GlobalSubtitle1 :
        ParagraphTheme(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 24.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * The three button styles carry identical values; the Large, Medium and Small suffixes change
     * nothing here. letterSpacing of 1.sp adds one sp between letters, and these styles pair it
     * with UppercaseTransform.
     */
    data object ComponentButtonLarge :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 1.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.UppercaseTransform,
        )

    data object ComponentButtonMedium :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 1.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.UppercaseTransform,
        )

    data object ComponentButtonSmall :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 1.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.UppercaseTransform,
        )

    /**
     * The 14 sp regular input label; ComponentInputLabel2 is the 12 sp variant with otherwise
     * identical values.
     */
    data object ComponentInputLabel1 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    data object ComponentInputLabel2 :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    data object ComponentInputText :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Pill labels share size and spacing; only the weight and its font file separate this one from
     * ComponentPillLabel2.
     */
    data object ComponentPillLabel1 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * One of the three Medium styles, with ComponentChipLabel2 and GlobalOverline, and the only
     * one at 14 sp.
     */
    data object ComponentPillLabel2 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.archivo_medium, FontWeight.Medium)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Unlike the body styles, the tab styles keep 1.sp letter spacing while leaving the text as
     * written with NoTransform.
     */
    data object ComponentTabText1 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 1.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Differs from ComponentTabText1 only in weight and font file: SemiBold with archivo_semibold
     * instead of Normal with archivo_regular.
     */
    data object ComponentTabText2 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 1.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * The navigation tab drops to 12 sp and adds UppercaseTransform, so it matches the button
     * styles in every value.
     */
    data object ComponentTabTextNav :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 1.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.UppercaseTransform,
        )

    /**
     * Declared among the component styles but named as a Global style. It is Medium at 12 sp and
     * pairs UppercaseTransform with 1.sp spacing; its property is private.
     */
    data object GlobalOverline :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.archivo_medium, FontWeight.Medium)),
            letterSpacing = 1.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.UppercaseTransform,
        )

    /**
     * The only style that uses UppercaseTransform without extra letter spacing (0.sp). Its 13 sp
     * size gives a fractional 19.5 sp line height, so the Double form of sp is used.
     */
    data object ComponentChip :
        ParagraphTheme(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 19.5.sp,
            textTransform = TextTransform.UppercaseTransform,
        )

    /**
     * The only 11 sp style and one of the three Medium styles, loaded from archivo_medium.
     */
    data object ComponentChipLabel2 :
        ParagraphTheme(
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.archivo_medium, FontWeight.Medium)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 16.5.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Same metrics as GlobalBody2 and GlobalCaption.
     */
    data object ComponentHelperText :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Identical to ComponentListItemSubtitle2 below; both sit in the 14 sp SemiBold group with
     * GlobalBody3.
     */
    data object ComponentListItemSubtitle1 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    data object ComponentListItemSubtitle2 :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Matches ComponentHelperText and the other 12 sp regular styles.
     */
    data object ComponentListItemDescription :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * At 10 sp this shares the smallest size in the set with ComponentTooltip: 10 × 1.5 gives 15
     * sp of line height. The two objects hold identical values.
     */
    data object ComponentBadgeLabel :
        ParagraphTheme(
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 15.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Same values as ComponentBadgeLabel; its property is private.
     */
    data object ComponentTooltip :
        ParagraphTheme(
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 15.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * The largest font size in the set, at 20 sp. Its 20 sp line height equals the font size, a
     * ratio of 1.0, where the 1.5 ratio would give 30 sp, so the line box is exactly one text
     * height tall.
     */
    data object ComponentAvatarInitials :
        ParagraphTheme(
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 20.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * ComponentMenuItem and ComponentMenuItemDense carry the same values, so the Dense variant is
     * no tighter here; both match GlobalBody1.
     */
    data object ComponentMenuItem :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * A 12 sp SemiBold label in the same group as GlobalBody4 and GlobalH6; its property is public
     * through ThemeShapes.
     */
    data object ComponentSearchListItemLabel :
        ParagraphTheme(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.archivo_semibold, FontWeight.SemiBold)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 18.sp,
            textTransform = TextTransform.NoTransform,
        )

    /**
     * Same metrics as ComponentMenuItem, including the 21 sp line height, and reached only through
     * this object because its property is private.
     */
    data object ComponentMenuItemDense :
        ParagraphTheme(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.archivo_regular, FontWeight.Normal)),
            letterSpacing = 0.sp,
            baselineShift = BaselineShift(0f),
            lineHeight = 21.sp,
            textTransform = TextTransform.NoTransform,
        )
}
