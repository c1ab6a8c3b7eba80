/*
 * A shared do-nothing callback, usable wherever a () -> Unit is required.
 */
package app.pdp2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
