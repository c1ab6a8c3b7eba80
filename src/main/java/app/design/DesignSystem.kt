package app.design

/** Design tokens that screens take from their hosts. */
object DesignSystem {
    object Sheet {
        object Content {
            /** How tall NextPay's content stands inside a sheet, as a fraction of the screen's height. */
            class NextPay(val heightFraction: Float) {
                companion object {
                    val Default = NextPay(0.9f)
                }
            }
        }
    }
}
