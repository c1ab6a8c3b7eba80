/*
 * A shared do-nothing callback for places that need a Function0.
 */
package app.sheet

object EmptyAction : Function0<Unit> {
    override fun invoke() { /* intentional no-op */ }
}
