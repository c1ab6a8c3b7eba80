/*
 * Shared Disposable singleton that declares no members of its own.
 */
package disposable

object EmptyDisposable : Disposable {
}
