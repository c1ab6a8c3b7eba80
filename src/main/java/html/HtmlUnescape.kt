package html

import androidx.core.text.HtmlCompat

/** The text with its HTML character references ("&amp;", "&#39;" ...) turned into characters. */
fun String.htmlUnescape(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
