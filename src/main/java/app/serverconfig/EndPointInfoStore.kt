/*
 * Holds the DataStore and the two string keys under which the endpoint app id and beacon URL are
 * saved and read.
 */
package app.serverconfig

class EndPointInfoStore(val dataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>){

    object EndPointKeys{

        val appIdKey = androidx.datastore.preferences.core.stringPreferencesKey("ep_app_id")
        val beaconUrlKey = androidx.datastore.preferences.core.stringPreferencesKey("ep_beacon_url")
    }
}
