package app.plp2

/**
 * The search bar that a product list shows: the plain one, or the sale or clearance one.
 */
enum class ProgressMode { None, Sale, Clearance }
