package app.network.request

import com.fentavio.peltedor.BaseInit

internal class SetPeltedorInitLambda(
    private val manager: PeltedorDataManager,
    private val init: BaseInit
) {
    fun run() {
        // Later steps read peltedorId and config from this init.
        manager.peltedorInit = init
    }
}
