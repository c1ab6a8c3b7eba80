package app.serverconfig

class EndPointInfoStore(val dataStore: o7.i_2<s7.g_2>){

    /**
     * The set, clear and read paths all share these two keys.
     */
    object EndPointKeys{

        val appIdKey = s7.g_2.a_2<String>("ep_app_id")
        val beaconUrlKey = s7.g_2.a_2<String>("ep_beacon_url")
    }
}
