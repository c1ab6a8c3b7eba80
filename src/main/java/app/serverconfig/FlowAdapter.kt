package app.serverconfig

import app.deeplink2.MappedFlowCollector

class FlowAdapter(  val upstream: w00.f_2<Any?>, val variant: Int) : w00.f_2<Any?> {

    override suspend fun b(collector: w00.g_2<Any?>) {
        // Every variant other than 0 goes through MappedFlowCollector. Variant 0 requires upstream
        // to be a w00.p_2.
        when (variant) {
            // Variant 0 maps stored preferences to the saved crash timestamp
            0 -> (upstream as w00.p_2<Any?>).b(CrashTimestampCollector<Any?>(collector))
            else -> upstream.b(MappedFlowCollector(collector))
        }
    }
}
