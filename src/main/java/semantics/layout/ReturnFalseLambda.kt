package semantics.layout

/** Lambda that always returns false. */
object ReturnFalseLambda : Function0<Boolean> { override fun invoke(): Boolean = false }
