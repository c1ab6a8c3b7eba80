package ad

import kotlinx.coroutines.CoroutineScope

// Suspending body that starts the chain at index 0 for the request and runs it.
class z_2(
    val b: sd.f_2,
    val c: w_2,
    val d: td.i_2,
    val e: j_2,
    val f: n_2?
) : suspend (CoroutineScope) -> Any? {

    /**
     * The flag is true only when f is non-null, and the call's result is returned unchanged.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = id.l_2(
        b,
        c.d.a,
        0,
        b,
        d,
        e,
        f != null
    ).b()
}
