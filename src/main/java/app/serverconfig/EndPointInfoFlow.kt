package app.serverconfig

import app.endpoint.EndPointInfo

class EndPointInfoFlow(val source: w00.p_2<s7.g_2>): w00.f_2<EndPointInfo> {

    override suspend fun b(collector: w00.g_2<EndPointInfo>) {
        source.b(EndPointInfoMapper(collector))
    }

    class EndPointInfoMapper<T>(
            val downstream: w00.g_2<EndPointInfo>
    ) : w00.g_2<T> {
        override suspend fun a(value: T) {
            // Each value must be s7.g_2; any other type throws ClassCastException.
            with(value as s7.g_2) {
                with(EndPointInfoStore.EndPointKeys) {
                    // A missing key becomes an empty string, so every emission yields an
                    // EndPointInfo.
                    val appId = value.b(appIdKey).orEmpty()
                    val beaconUrl = value.b(beaconUrlKey).orEmpty()
                    downstream.a(EndPointInfo(appId, beaconUrl))
                }
            }
        }
    }
}
