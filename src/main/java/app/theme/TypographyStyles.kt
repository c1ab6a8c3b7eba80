/*
 * Defines the app's fixed text styles as singleton ParagraphTheme data objects and gathers them in
 * the TypographyStyles object. Each style is built from a font size, a weight, a one-font family
 * loaded from a font resource, letter spacing, a zero baseline shift, a line height and a
 * TextTransform. Public properties point at these objects, and the getter-only slot overrides at
 * the end pass each public one on to the ThemeShapes contract, so reading a slot returns the same
 * instance as the matching property. Each style overrides toString with a Global or Component
 * prefix followed by the capitalised part of its name.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.sp
import uk.co.welnevio.android.R

/**
 * Typography styles that can be overridden
 */
object TypographyStyles : ThemeShapes {

    /*
     * Global Typographies
     */
    val h1 = H1Style
    /**
     * Holds 16 sp bold on a 24 sp line, the same numbers as Subtitle1Style, but H2Style is a
     * separate object with its own toString, so changing one leaves the other as it is.
     */
    val h2 = H2Style
    /**
     * H3Style keeps the 1.5 line-height ratio exactly: 15 sp text gets a fractional 22.5 sp line,
     * not a rounded whole value.
     */
    val h3 = H3Style
    /**
     * H4Style's values (14 sp, bold display font, 21 sp line) equal Subtitle2Style's, and the
     * globalH4 slot returns this property.
     */
    val h4 = H4Style

    // Styles not exposed as properties are still referenced so they are initialised with this object
    private val h5 = H5Style

    /**
     * Unlike h5 above, h6 is public; of the headings, only the 13 sp H5Style lacks a slot in the
     * override list.
     */
    val h6 = H6Style

    /**
     * body1 to body6 alternate 14 sp and 12 sp, and the weight steps from Normal to Bold to
     * ExtraBold every two entries; all six use the text variant of the font resources.
     */
    val body1 = Body1Style
    val body2 = Body2Style
    val body3 = Body3Style
    val body4 = Body4Style
    val body5 = Body5Style
    val body6 = Body6Style

    /**
     * The subtitle styles load the display font resources rather than the text ones used by the
     * body styles.
     */
    val subtitle1 = Subtitle1Style
    val subtitle2 = Subtitle2Style

    /**
     * Apart from H1Style, OverlineStyle is the only global style that uppercases its text and
     * spaces letters by 1 sp, and it has no slot.
     */
    private val overline = OverlineStyle

    /**
     * caption is the only style property declared as an override with a backing field, and the
     * globalCaption slot reads it back, so both yield CaptionStyle.
     */
    override val caption: ParagraphTheme = CaptionStyle

    // Button
    val buttonLarge = ButtonLargeStyle
    /**
     * ButtonLargeStyle and ButtonMediumStyle hold identical values and differ only in their
     * toString names.
     */
    val buttonMedium = ButtonMediumStyle
    /**
     * Every button style pairs UppercaseTransform with 1 sp letter spacing; the small one drops to
     * 12 sp on an 18 sp line.
     */
    val buttonSmall = ButtonSmallStyle

    // Inputs
    val inputLabel1 = InputLabel1Style
    /**
     * This is the bold 12 sp counterpart of the regular 14 sp InputLabel1Style.
     */
    val inputLabel2 = InputLabel2Style
    /**
     * InputTextStyle's values match InputLabel1Style's exactly, so the entry and its label render
     * alike unless one of them is edited.
     */
    val inputText = InputTextStyle

    // Menu
    private val menuItem = MenuItemStyle
    /**
     * MenuItemDenseStyle has the same size and line height as MenuItemStyle, so these text values
     * do not express the dense variant.
     */
    private val menuItemDense = MenuItemDenseStyle

    // Pills
    val pillLabel1 = PillLabel1Style
    /**
     * PillLabel2Style is the bold text-font twin of PillLabel1Style at the same 14 sp size and 21
     * sp line.
     */
    val pillLabel2 = PillLabel2Style

    // Tabs
    val tabText1 = TabText1Style
    /**
     * TabText1Style and TabText2Style differ only in weight and font resource, Normal against
     * Bold.
     */
    val tabText2 = TabText2Style
    /**
     * TabTextNavStyle moves to the display font at 15 sp, uppercased with 1 sp spacing, and so
     * takes the fractional 22.5 sp line.
     */
    val tabTextNav = TabTextNavStyle

    // Chip
    private val chip = ChipStyle

    // Chip label
    val chipLabel2 = ChipLabel2Style

    // Helper text
    val helperText = HelperTextStyle

    // Badge label
    val badgeLabel = BadgeLabelStyle

    // Tooltip
    private val tooltip = TooltipStyle

    // List item text
    private val listItemSubtitle1 = ListItemSubtitle1Style
    /**
     * ListItemSubtitle2Style is the 12 sp version of ListItemSubtitle1Style, keeping the bold text
     * font.
     */
    private val listItemSubtitle2 = ListItemSubtitle2Style
    /**
     * The list description is the regular-weight 12 sp style with an 18 sp line.
     */
    private val listItemDescription = ListItemDescriptionStyle

    // Avatar initials label
    private val avatarInitials = AvatarInitialsStyle

    // Search list item
    val searchListItemLabel = SearchListItemLabelStyle

    /**
     * Global Typographies
     */
    data object Body1Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        /**
         * Replaces the name a data object prints by default (Body1Style) with GlobalBody1, which
         * matches the globalBody1 slot, so debug output and string comparisons see the slot-style
         * name.
         */
        override fun toString(): String {
            return "GlobalBody1"
        }
    }

    /**
     * At 12 sp with an 18 sp line, Body2Style keeps the 1.5 ratio that Body1Style shows as 14 to
     * 21.
     */
    data object Body2Style : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        /**
         * Note the Global prefix: styles declared under the global typographies heading use it,
         * and component styles use Component.
         */
        override fun toString(): String {
            return "GlobalBody2"
        }
    }

    /**
     * Body3Style needs both a Bold fontWeight and the bold font resource declared at
     * FontWeight.Bold, so matching against this one-font family finds an entry of the exact
     * weight.
     */
    data object Body3Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalBody3"
        }
    }

    /**
     * Body4Style is the 12 sp bold counterpart of Body3Style.
     */
    data object Body4Style : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalBody4"
        }
    }

    /**
     * Body5Style is the only global body style on the extrabold text font; its size and line
     * height repeat Body1Style's.
     */
    data object Body5Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_extrabold, FontWeight.ExtraBold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalBody5"
        }
    }

    /**
     * Body6Style is the 12 sp extrabold counterpart of Body5Style.
     */
    data object Body6Style : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_extrabold, FontWeight.ExtraBold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalBody6"
        }
    }

    /**
     * H1Style is the only heading that uppercases its text, and it adds 1 sp letter spacing on an
     * 18 sp font with a 27 sp line.
     */
    data object H1Style : ParagraphTheme(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 1.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 27.sp,
        textTransform = TextTransform.UppercaseTransform
    ) {
        override fun toString(): String {
            return "GlobalH1"
        }
    }

    /**
     * H2Style drops the uppercase transform and letter spacing that H1Style applies.
     */
    data object H2Style : ParagraphTheme(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 24.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalH2"
        }
    }

    /**
     * Headings step down by 1 sp from H2 (16) to H6 (12), each keeping a line of 1.5 times the
     * size.
     */
    data object H3Style : ParagraphTheme(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 22.5.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalH3"
        }
    }

    /**
     * H4Style, at 14 sp with a 21 sp line, sits in the middle of that 16 to 12 sp sequence.
     */
    data object H4Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalH4"
        }
    }

    /**
     * H5Style follows the same pattern at 13 sp with a 19.5 sp line, but only the private h5
     * property refers to it.
     */
    data object H5Style : ParagraphTheme(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 19.5.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalH5"
        }
    }

    /**
     * H6Style ends the heading sequence at 12 sp, the same size as Body2Style but in the bold
     * display font.
     */
    data object H6Style : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalH6"
        }
    }

    /**
     * CaptionStyle uses the regular display font, whereas the body styles use the text-font
     * resources.
     */
    data object CaptionStyle : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplay_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalCaption"
        }
    }

    /**
     * OverlineStyle matches CaptionStyle except for its 1 sp spacing and uppercasing.
     */
    data object OverlineStyle : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplay_regular, FontWeight.Normal)),
        letterSpacing = 1.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.UppercaseTransform
    ) {
        override fun toString(): String {
            return "GlobalOverline"
        }
    }

    /**
     * Subtitle1Style duplicates H2Style's numbers but reports GlobalSubtitle1.
     */
    data object Subtitle1Style : ParagraphTheme(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 24.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalSubtitle1"
        }
    }

    /**
     * Subtitle2Style duplicates H4Style's numbers.
     */
    data object Subtitle2Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "GlobalSubtitle2"
        }
    }

    /**
     * BUTTON
     */
    data object ButtonLargeStyle : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_extrabold, FontWeight.ExtraBold)),
        letterSpacing = 1.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.UppercaseTransform
    ) {
        override fun toString(): String {
            return "ComponentButtonLarge"
        }
    }

    /**
     * Identical to ButtonLargeStyle; a size difference between the two buttons would have to be
     * set here.
     */
    data object ButtonMediumStyle : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_extrabold, FontWeight.ExtraBold)),
        letterSpacing = 1.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.UppercaseTransform
    ) {
        override fun toString(): String {
            return "ComponentButtonMedium"
        }
    }

    /**
     * ButtonSmallStyle is the only 12 sp button style.
     */
    data object ButtonSmallStyle : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_extrabold, FontWeight.ExtraBold)),
        letterSpacing = 1.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.UppercaseTransform
    ) {
        override fun toString(): String {
            return "ComponentButtonSmall"
        }
    }

    /**
     * INPUTS
     */

    data object InputLabel1Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentInputLabel1"
        }
    }

    /**
     * InputLabel2Style uses the bold text font at 12 sp.
     */
    data object InputLabel2Style : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentInputLabel2"
        }
    }

    /**
     * The TextTransform here is NoTransform, so user input is shown as typed rather than
     * uppercased.
     */
    data object InputTextStyle : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentInputText"
        }
    }

    /**
     * MENU ITEM
     */
    data object MenuItemStyle : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentMenuItem"
        }
    }

    /**
     * MenuItemDenseStyle is a separate singleton from MenuItemStyle despite having equal values.
     */
    data object MenuItemDenseStyle : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentMenuItemDense"
        }
    }

    /**
     * PILLS
     */
    data object PillLabel1Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentPillLabel1"
        }
    }

    /**
     * PillLabel2Style is the bold pill label.
     */
    data object PillLabel2Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentPillLabel2"
        }
    }

    /**
     * TABS
     */
    data object TabText1Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentTabText1"
        }
    }

    /**
     * TabText2Style is the bold tab text.
     */
    data object TabText2Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentTabText2"
        }
    }

    /**
     * TabTextNavStyle is the only component style besides the buttons that uppercases its text.
     */
    data object TabTextNavStyle : ParagraphTheme(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplay_bold, FontWeight.Bold)),
        letterSpacing = 1.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 22.5.sp,
        textTransform = TextTransform.UppercaseTransform
    ) {
        override fun toString(): String {
            return "ComponentTabTextNav"
        }
    }


    /**
     * SEARCH ITEM
     */
    data object SearchListItemLabelStyle : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentSearchListItemLabel"
        }
    }


    /**
     * Chip
     */
    data object ChipStyle : ParagraphTheme(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 19.5.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentChip"
        }
    }

    /**
     * ChipLabel2Style is 11 sp, which by the 1.5 ratio gives a 16.5 sp line.
     */
    data object ChipLabel2Style : ParagraphTheme(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 16.5.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentChipLabel2"
        }
    }

    /**
     * Helper text
     */
    data object HelperTextStyle : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentHelperText"
        }
    }

    /**
     * Badge Label
     */
    data object BadgeLabelStyle : ParagraphTheme(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 15.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentBadgeLabel"
        }
    }

    /**
     * Tooltip
     */
    data object TooltipStyle : ParagraphTheme(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 15.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentTooltip"
        }
    }

    /**
     * Lists
     */
    data object ListItemSubtitle1Style : ParagraphTheme(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 21.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentListItemSubtitle1"
        }
    }

    /**
     * ListItemSubtitle2Style has the same values as Body4Style.
     */
    data object ListItemSubtitle2Style : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_bold, FontWeight.Bold)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentListItemSubtitle2"
        }
    }

    /**
     * ListItemDescriptionStyle matches HelperTextStyle's values: 12 sp, Normal weight, 18 sp line.
     */
    data object ListItemDescriptionStyle : ParagraphTheme(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 18.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentListItemDescription"
        }
    }

    /**
     * Avatar
     */
    data object AvatarInitialsStyle : ParagraphTheme(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.nextdisplaytext_regular, FontWeight.Normal)),
        letterSpacing = 0.sp,
        baselineShift = BaselineShift(0f),
        lineHeight = 20.sp,
        textTransform = TextTransform.NoTransform
    ) {
        override fun toString(): String {
            return "ComponentAvatarInitials"
        }
    }

    /**
     * Typography slots
     */
    override val globalSubtitle1: ParagraphTheme get() = subtitle1
    /**
     * Each slot is a getter with no backing field that reads the property on every access; because
     * the property holds a data-object singleton, every read returns the same instance.
     */
    override val componentTabText1: ParagraphTheme get() = tabText1
    override val globalBody6: ParagraphTheme get() = body6
    override val globalBody5: ParagraphTheme get() = body5
    override val componentSearchListItemLabel: ParagraphTheme get() = searchListItemLabel
    override val globalBody4: ParagraphTheme get() = body4
    override val componentTabTextNav: ParagraphTheme get() = tabTextNav
    override val globalBody3: ParagraphTheme get() = body3
    override val componentButtonMedium: ParagraphTheme get() = buttonMedium
    override val globalBody2: ParagraphTheme get() = body2
    override val globalBody1: ParagraphTheme get() = body1
    override val componentBadgeLabel: ParagraphTheme get() = badgeLabel
    override val globalH6: ParagraphTheme get() = h6
    override val componentPillLabel2: ParagraphTheme get() = pillLabel2
    override val componentInputLabel1: ParagraphTheme get() = inputLabel1
    override val globalH4: ParagraphTheme get() = h4
    override val componentPillLabel1: ParagraphTheme get() = pillLabel1
    override val componentInputLabel2: ParagraphTheme get() = inputLabel2
    override val componentHelperText: ParagraphTheme get() = helperText
    override val componentButtonSmall: ParagraphTheme get() = buttonSmall
    override val globalH3: ParagraphTheme get() = h3
    override val globalH2: ParagraphTheme get() = h2
    /**
     * globalCaption reads the caption override rather than CaptionStyle directly, so the two
     * cannot drift apart.
     */
    override val globalCaption: ParagraphTheme get() = caption
    override val globalH1: ParagraphTheme get() = h1
    override val componentChipLabel2: ParagraphTheme get() = chipLabel2
    override val componentButtonLarge: ParagraphTheme get() = buttonLarge
    override val componentInputText: ParagraphTheme get() = inputText
    override val globalSubtitle2: ParagraphTheme get() = subtitle2
    /**
     * The slots cover all 29 public style properties and none of the private ones, which is why
     * the menu, chip, tooltip, list-item, avatar, H5 and overline styles are reachable only inside
     * this object.
     */
    override val componentTabText2: ParagraphTheme get() = tabText2
}
