package app.theme

import androidx.work.d_2
import b6.g_2
import app.core.d0_2
import app.core.p_2
import uk.co.welnevio.android.R

object AppFonts {
    /**
     * Keyed by lowercase family name. Each family lists only the weights it ships: nextserif stops
     * at bold and archivo starts at regular. A given weight name always pairs with the same d0_2
     * constant (light with g, bold with k).
     */
    val fontFamilies: Map<String, p_2> = mapOf(
        "nextdisplay" to d_2.a(
            g_2.a(R.font.nextdisplay_light, d0_2.g),
            g_2.a(R.font.nextdisplay_regular, d0_2.h),
            g_2.a(R.font.nextdisplay_medium, d0_2.i),
            g_2.a(R.font.nextdisplay_bold, d0_2.k),
            g_2.a(R.font.nextdisplay_extrabold, d0_2.l)
        ),
        "nextdisplayextended" to d_2.a(
            g_2.a(R.font.nextdisplay_lightextended, d0_2.g),
            g_2.a(R.font.nextdisplay_regularextended, d0_2.h),
            g_2.a(R.font.nextdisplay_mediumextended, d0_2.i),
            g_2.a(R.font.nextdisplay_boldextended, d0_2.k),
            g_2.a(R.font.nextdisplay_extraboldextended, d0_2.l)
        ),
        "nextserif" to d_2.a(
            g_2.a(R.font.nextserif_light, d0_2.g),
            g_2.a(R.font.nextserif_regular, d0_2.h),
            g_2.a(R.font.nextserif_medium, d0_2.i),
            g_2.a(R.font.nextserif_bold, d0_2.k),
        ),
        "poppins" to d_2.a(
            g_2.a(R.font.poppins_light, d0_2.g),
            g_2.a(R.font.poppins_regular, d0_2.h),
            g_2.a(R.font.poppins_medium, d0_2.i),
            g_2.a(R.font.poppins_semibold, d0_2.j),
            g_2.a(R.font.poppins_bold, d0_2.k),
            g_2.a(R.font.poppins_extrabold, d0_2.l),
            g_2.a(R.font.poppins_black, d0_2.m)
        ),
        "archivo" to d_2.a(
            g_2.a(R.font.archivo_regular, d0_2.h),
            g_2.a(R.font.archivo_medium, d0_2.i),
            g_2.a(R.font.archivo_semibold, d0_2.j),
            g_2.a(R.font.archivo_bold, d0_2.k)
        )
    )

    /**
     * Throws on first access to AppFonts if the "nextdisplay" key is renamed or removed.
     */
    val nextDisplayFont: p_2 = fontFamilies["nextdisplay"]!!
}
