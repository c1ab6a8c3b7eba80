package app.node

import kotlin.jvm.functions.Function0

/**
 * Only stores factory; nothing in this class ever invokes it.
 */
abstract class LazyValue<T>(val factory: Function0<T>) {
    // Never completes; always throws.
    constructor() : this(throw NullPointerException())
}
