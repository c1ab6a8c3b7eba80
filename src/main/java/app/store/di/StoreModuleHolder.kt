package app.store.di

import app.api.EventRepository
import app.epin3.EpinRedeemContent

val storeModule: z20.a_2 = z20.a_2(0).also { module ->
    val storeRealm = c30.b_2("storeRealm")
    val scopeDsl = g30.a_2(storeRealm, module)
    // EventRepository is built by EpinRedeemContent variant 1 with Scoped kind under the
    // storeRealm qualifier.
    val definition = v20.a_2(scopeDsl.a, EventRepository::class, null, EpinRedeemContent(1), v20.c_2.Scoped)
    scopeDsl.b.b(x20.e_2(definition))
    module.d.add(storeRealm)
}
