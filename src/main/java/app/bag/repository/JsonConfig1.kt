package app.bag.repository

import n10.g_2

/**
 * Sets the same five flags as the other JsonConfig objects; each is separate.
 */
object JsonConfig1 : Function1<g_2, Unit> {
    override fun invoke(jsonBuilder: g_2) {
        jsonBuilder.a = false
        jsonBuilder.e = true
        jsonBuilder.d = true
        jsonBuilder.c = true
        jsonBuilder.j = true
    }
}
