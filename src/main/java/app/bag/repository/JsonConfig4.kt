package app.bag.repository

import n10.g_2

/**
 * Same flags as JsonConfig1; changing one object leaves the others unchanged.
 */
object JsonConfig4 : Function1<g_2, Unit> {
    override fun invoke(jsonBuilder: g_2) {
        jsonBuilder.a = false
        jsonBuilder.e = true
        jsonBuilder.d = true
        jsonBuilder.c = true
        jsonBuilder.j = true
    }
}
