package nextpaypin

/** Which NextPay PIN dialog is shown: the forgot-PIN prompt, or the one after too many wrong PINs. */
enum class PinDialogType {
    ForgotPin,
    ExpiredPin,
}
