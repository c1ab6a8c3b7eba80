package app.pdp

/** How the PDP's colour options show, as its analytics report it: chips, or a dropdown past the chip limit. */
enum class PdpButtonType(val value: String) {
    CHIPS("chips"),
    DROPDOWN("dropdown"),
}
