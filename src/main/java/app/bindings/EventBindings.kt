/*
 * Holds five optional no-argument callbacks, each fixed at null because they are read-only vals.
 */
package app.bindings

import z4.AppContext

class EventBindings(appContext: AppContext) {
    val primary: (() -> Unit)? = null
    val secondary: (() -> Unit)? = null
    val tertiary: (() -> Unit)? = null
    val quaternary: (() -> Unit)? = null
    val quinary: (() -> Unit)? = null
}
