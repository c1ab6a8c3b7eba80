/*
 * Holds the styling values of a teaser text element, pairing Compose font types with plain numbers
 * and with alignment and colour as Int.
 */
package app.cms.modules

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

data class TextStyle(
    val fontFamily: FontFamily,
    val fontSize: Double,
    val fontWeight: FontWeight,
    val isUnderlined: Boolean,
    val letterSpacing: Double,
    val lineHeight: Double,
    val textAlignment: Int,
    val textColor: Int
)
