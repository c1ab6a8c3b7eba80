package app.state

/** Reads a value at call time (a remembered State's current value), e.g. the latest callback. */
typealias ItemValueProvider = () -> Any?
