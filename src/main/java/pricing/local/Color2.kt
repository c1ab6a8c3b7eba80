package pricing.local

/** The PDP's name for a colour option ([Color]). */
typealias Color2 = Color
