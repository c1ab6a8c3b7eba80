package text.fontscale

/**
 * Converts text sizes between sp and dp for one font scale; FontScaleConverter implements it.
 */
interface FontScale {
    fun toSp(dp: Float): Float
    fun toDp(sp: Float): Float
}
