package app.theme

import f4.d1_2
import render2.o2_2
import app.core.d0_2
import app.core.p_2
import v5.q_2

open class ParagraphTheme(
    color: Long = d1_2.j,
    fontSize: Long,
    fontWeight: d0_2,
    fontFamily: p_2? = null,
    letterSpacing: Long = q_2.c,
    textDecoration: u5.a_2? = null,
    textDecorationLineStyle: u5.i_2? = null,
    lineHeight: Long = q_2.c,
    textTransform: TextTransform = TextTransform.NoTransform
) {
    /**
     * This is not passed to paragraphStyle, so callers apply it to the text themselves.
     */
    val textTransform: TextTransform = textTransform

    /**
     * Built once on first read from the captured constructor values. background is always d1_2.j.
     */
    val paragraphStyle: o2_2 by lazy {
        o2_2(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            background = d1_2.j,
            textDecorationLineStyle = textDecorationLineStyle,
            lineHeight = lineHeight,
        )
    }
}
