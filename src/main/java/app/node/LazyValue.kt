package app.node


/**
 * Only stores factory; nothing in this class ever invokes it.
 */
abstract class LazyValue<T>(val factory: Function0<T>) {
    // Never completes; always throws.
    constructor() : this(throw NullPointerException())
}
