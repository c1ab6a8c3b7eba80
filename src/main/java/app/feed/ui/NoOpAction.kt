/*
 * A shared no-argument callback whose call has no effect.
 */
package app.feed.ui

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
