package appcontrol

import app.appcontrol.AppControlState
import app.models.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import models.Realm

/**
 * The selected realm and country. No realm selected means the default realm, the store's own
 * ([getRealmOrDefault], which MainActivityViewModel keeps open below an entered realm).
 */
object FeatureFlags {
    val realm = MutableStateFlow<Realm?>(null)
    val realmFlow: StateFlow<Realm?> = realm.asStateFlow()

    val countryFlow: StateFlow<Country>
        get() = AppControlState.countryFlow

    /** Set when a realm change must reload the realm's data; read once by the next refresh. */
    var forceRealmChange = false

    fun getRealmOrDefault(): Realm = Realm.next
}
