package app.appcontrol

import app.models.CardType
import app.models.Country
import app.models.Language
import appcontrol.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import models.Realm

/**
 * The configuration in force: selected country and language, the realm, and whether the user has
 * signed in to the session ([isLoggedInFlow]) and got past the country selection
 * ([isSkippedFlow]).
 */
object AppControlState {
    val country = MutableStateFlow(Country.empty)
    val countryFlow: StateFlow<Country> = country.asStateFlow()

    val language = MutableStateFlow(Language.DEFAULT)
    val languageFlow: StateFlow<Language> = language.asStateFlow()

    val isLoggedIn = MutableStateFlow(false)
    val isLoggedInFlow: StateFlow<Boolean> = isLoggedIn.asStateFlow()

    val isSkipped = MutableStateFlow(false)
    val isSkippedFlow: StateFlow<Boolean> = isSkipped.asStateFlow()

    val realm: Realm
        get() = FeatureFlags.getRealmOrDefault()

    fun isVipRealm(): Boolean = realm == Realm.vip

    /** The realm in force as the CardType that configuration is resolved for. */
    fun currentCardType(): CardType = CardType.valueOf(realm.name)

    /** Switches the store to the given realm (brand); MainActivityViewModel opens its scope. */
    fun setActiveRealm(realm: CardType) {
        FeatureFlags.realm.value = Realm.valueOf(realm.name)
    }

    /** Leaves a realm entered from a link or a tab and returns the store to the default realm. */
    fun refreshRealmState() {
        FeatureFlags.realm.value = null
    }
}
