package app.help2

/** Run when the help page declines to load a link outside the help centre. */
typealias ExternalLinkCallback = () -> Unit
