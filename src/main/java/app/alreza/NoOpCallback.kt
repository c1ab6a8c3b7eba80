/*
 * Implements e8.r_2 with an a() that does nothing.
 */
package app.alreza

internal class NoOpCallback : e8.r_2 {
    override fun a() {}
}
