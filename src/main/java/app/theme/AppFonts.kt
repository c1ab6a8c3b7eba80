/*
 * Maps lowercase family names to Compose font families, each built from bundled font resources
 * paired with their weights. It also exposes the nextdisplay family as its own property. Callers
 * can look a family up by name in the map or read that property directly, and both give the same
 * FontFamily instance.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import uk.co.welnevio.android.R

/**
 * As a Kotlin object it is initialized once, on first access to either property, and both values
 * stay fixed after that.
 */
object AppFonts {
    /**
     * Keyed by lowercase family name. Each family lists only the weights it ships: nextserif stops
     * at bold and archivo starts at regular. A given weight name always pairs with the same FontWeight
     * constant (light with Light, bold with Bold).
     */
    val fontFamilies: Map<String, FontFamily> = mapOf(
        "nextdisplay" to FontFamily(
            Font(R.font.nextdisplay_light, FontWeight.Light),
            Font(R.font.nextdisplay_regular, FontWeight.Normal),
            Font(R.font.nextdisplay_medium, FontWeight.Medium),
            Font(R.font.nextdisplay_bold, FontWeight.Bold),
            Font(R.font.nextdisplay_extrabold, FontWeight.ExtraBold)
        ),
        "nextdisplayextended" to FontFamily(
            Font(R.font.nextdisplay_lightextended, FontWeight.Light),
            Font(R.font.nextdisplay_regularextended, FontWeight.Normal),
            Font(R.font.nextdisplay_mediumextended, FontWeight.Medium),
            Font(R.font.nextdisplay_boldextended, FontWeight.Bold),
            Font(R.font.nextdisplay_extraboldextended, FontWeight.ExtraBold)
        ),
        "nextserif" to FontFamily(
            Font(R.font.nextserif_light, FontWeight.Light),
            Font(R.font.nextserif_regular, FontWeight.Normal),
            Font(R.font.nextserif_medium, FontWeight.Medium),
            Font(R.font.nextserif_bold, FontWeight.Bold),
        ),
        "poppins" to FontFamily(
            Font(R.font.poppins_light, FontWeight.Light),
            Font(R.font.poppins_regular, FontWeight.Normal),
            Font(R.font.poppins_medium, FontWeight.Medium),
            Font(R.font.poppins_semibold, FontWeight.SemiBold),
            Font(R.font.poppins_bold, FontWeight.Bold),
            Font(R.font.poppins_extrabold, FontWeight.ExtraBold),
            Font(R.font.poppins_black, FontWeight.Black)
        ),
        "archivo" to FontFamily(
            Font(R.font.archivo_regular, FontWeight.Normal),
            Font(R.font.archivo_medium, FontWeight.Medium),
            Font(R.font.archivo_semibold, FontWeight.SemiBold),
            Font(R.font.archivo_bold, FontWeight.Bold)
        )
    )

    /**
     * Initializers run in declaration order, so this line must stay below fontFamilies. The !!
     * throws during initialization if the key stops matching a map entry, for example if
     * nextdisplay is renamed in the map alone.
     */
    val nextDisplayFont: FontFamily = fontFamilies["nextdisplay"]!!
}
