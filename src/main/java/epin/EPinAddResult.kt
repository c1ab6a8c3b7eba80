package epin

/** The outcome of applying a promo code or e-PIN: applied, rejected by the server, or not reached. */
enum class EPinAddResult {
    EPinAddSuccess,
    EPinAddFailure,
    NetworkFailure,
}
