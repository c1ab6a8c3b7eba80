package app.size

/** The PDP's name for a [Size]. */
typealias SizeItem = Size
