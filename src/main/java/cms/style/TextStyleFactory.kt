/*
 * Builds app text and button styles from CMS styling DTOs by laying each parsed field over fixed
 * defaults: titleStyle is the base for text and defaultStyle for buttons. Every string field goes
 * through a lenient parser in the companion object, which returns the default rather than an error
 * for missing or malformed input. The companion also maps call-to-action DTOs to CallToAction
 * pairs and turns relative CMS paths into absolute URLs. Its parseColorOrDefault is also used by
 * ContentStyleMapper.
 */
package cms.style

import android.graphics.Color
import app.cms.modules.ButtonStyle
import app.cms.modules.CallToAction
import app.cms.modules.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppFonts
import cms.dto.CmsButtonStyleDTO
import cms.dto.CmsCallToActionDTO
import cms.dto.CmsTextStylingDTO

class TextStyleFactory {
    /**
     * Base for toTextStyle and the fallback alignment for parseAlignment, so changing it changes
     * every partly styled text.
     */
    val titleStyle = TextStyle(
        fontFamily = AppFonts.nextDisplayFont,
        fontSize = 16.0,
        fontWeight = FontWeight.W500,
        isUnderlined = false,
        letterSpacing = 0.0,
        lineHeight = 1.0,
        textAlignment = 5,
        textColor = 0xff000000.toInt()
    )

    val bodyStyle = TextStyle(
        fontFamily = AppFonts.nextDisplayFont,
        fontSize = 12.0,
        fontWeight = FontWeight.W600,
        isUnderlined = false,
        letterSpacing = 0.0,
        lineHeight = 1.0,
        textAlignment = 3,
        textColor = 0xffffffff.toInt()
    )

    /**
     * Returned as is when no button style is given, and the source of every fallback in
     * buildStyle.
     */
    val defaultStyle = ButtonStyle(
        textColor = 0xff000000.toInt(),
        textUnderline = false,
        borderWidth = 1,
        borderColor = 0xff000000.toInt(),
        backgroundColor = 0xff000000.toInt(),
        cornerRadius = 0
    )

    /**
     * Only the first style in the list is read; textUnderline is true only for the exact string
     * "true", so null or "TRUE" gives false.
     */
    fun buildStyle(styles: List<CmsButtonStyleDTO>?): ButtonStyle {
        val style = styles?.firstOrNull()
        return if (style != null) {
            defaultStyle.copy(
                textColor = parseColorOrDefault(defaultStyle.textColor, style.buttonTextColour),
                textUnderline = style.buttonTextUnderline == "true",
                borderWidth = style.buttonBorderWidth?.toIntOrNull() ?: defaultStyle.borderWidth,
                borderColor = parseColorOrDefault(defaultStyle.borderColor, style.buttonBorderColour),
                backgroundColor = parseColorOrDefault(
                    defaultStyle.backgroundColor,
                    style.buttonBackgroundColour
                ),
                cornerRadius = style.buttonCornerRadius?.toIntOrNull() ?: defaultStyle.cornerRadius,
            )
        } else {
            defaultStyle
        }
    }

    /**
     * Any other value, null included, keeps titleStyle's alignment.
     */
    fun parseAlignment(alignment: String?): Int {
        return when (alignment) {
            "center" -> 3
            "right" -> 2
            "left" -> 1
            else -> titleStyle.textAlignment
        }
    }

    fun toTextStyle(p: CmsTextStylingDTO?): TextStyle {
        val base = titleStyle
        if (p == null) return base
        // A font size such as "14px" becomes 14.0; isUnderline uses toBoolean, which ignores case,
        // and a missing value gives false rather than the base value.
        return TextStyle(
            fontSize = p.fontSize?.replace("px", "")?.toDoubleOrNull() ?: base.fontSize,
            fontFamily = p.fontFamily?.let(::parseFontFamily) ?: base.fontFamily,
            fontWeight = p.fontWeight?.let(::parseFontWeight) ?: base.fontWeight,
            isUnderlined = p.isUnderline?.toBoolean() ?: false,
            letterSpacing = p.letterSpacing?.toDoubleOrNull() ?: base.letterSpacing,
            lineHeight = p.lineHeight?.toDoubleOrNull() ?: base.lineHeight,
            textAlignment = p.textAlign?.let(::parseAlignment) ?: base.textAlignment,
            textColor = p.color?.let { parseColorOrDefault(base.textColor, it) } ?: base.textColor,
        )
    }

    /**
     * The JvmName annotations give the extension forms their own JVM names, since each would
     * otherwise compile to the same static signature as the plain function it wraps.
     */
    companion object {
        @JvmName("toStringPairsOf")
        fun List<CmsCallToActionDTO>?.toStringPairs(): List<CallToAction> = toStringPairs(this)

        @JvmName("toAbsoluteUrlOf")
        fun String?.toAbsoluteUrl(): String = toAbsoluteUrl(this)

        fun toStringPairs(list: List<CmsCallToActionDTO>?): List<CallToAction> {
            if (list == null) {
                return listOf()
            }
            return list.map {
                CallToAction(it.text ?: "", it.target ?: "")
            }
        }

        /**
         * Accepts "#" plus six hex digits, six bare hex digits (a "#" is added) and "transparent";
         * any other length, such as an eight-digit value with alpha, returns the default without
         * parsing.
         */
        fun parseColorOrDefault(default: Int, colorHex: String?): Int {
            if (colorHex.isNullOrEmpty()) {
                // Color not provided, so the default is returned
                return default
            } else if (colorHex == "transparent") {
                return parseColorHex("#00000000", default)
            } else if (colorHex.startsWith("#") && colorHex.length == 7) {
                return parseColorHex(colorHex, default)
            } else if (colorHex.length == 6) {
                return parseColorHex("#$colorHex", default)
            }
            return default
        }

        fun parseColorHex(colorHex: String, default: Int): Int {
            // Color.parseColor throws on text it cannot read, such as "#zzzzzz", and runCatching
            // turns that into the default.
            return kotlin.runCatching { Color.parseColor(colorHex) }.getOrDefault(default)
        }

        fun toAbsoluteUrl(path: String?): String {
            if (path == null) {
                return ""
            }
            // Anything starting with "http", including "https", is returned unchanged; other paths
            // lose every "/nxtcms" and get a fixed CDN base in front, and null gives an empty
            // string.
            return if (path.startsWith("http")) {
                path
            } else {
                "https://cdn.shop.example/${path.replace("/nxtcms", "")}"
            }
        }

        fun parseFontFamily(fontFamily: String?): FontFamily {
            // Keeps the part before the first ';' and then the part before the first '-', in
            // lowercase, so "Foo-Bold; serif" becomes "foo". Unknown families fall back to
            // AppFonts.nextDisplayFont.
            val candidate = fontFamily
                ?.split(";")?.firstOrNull()
                ?.trim()
                ?.lowercase()
                ?.split("-")
                ?.firstOrNull() ?: "nextdisplay"
            // With null input the key is "nextdisplay", and a key missing from
            // AppFonts.fontFamilies also falls back.
            return AppFonts.fontFamilies[candidate] ?: AppFonts.nextDisplayFont
        }

        fun parseFontWeight(fontWeight: String?): FontWeight {
            // Only the nine exact hundred values map; anything else, null included, gives W500.
            return when (fontWeight) {
                "100" -> FontWeight.W100
                "200" -> FontWeight.W200
                "300" -> FontWeight.W300
                "400" -> FontWeight.W400
                "500" -> FontWeight.W500
                "600" -> FontWeight.W600
                "700" -> FontWeight.W700
                "800" -> FontWeight.W800
                "900" -> FontWeight.W900
                else -> FontWeight.W500
            }
        }
    }
}
