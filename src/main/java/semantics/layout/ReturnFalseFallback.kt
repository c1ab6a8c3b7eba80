package semantics.layout

/** Lambda that always returns false. */
object ReturnFalseFallback : Function0<Boolean> {
    /**
     * Used with c0_2.I in setCollectionItemInfo, and behaves like ReturnFalseLambda.
     */
    override fun invoke(): Boolean = false
}
