package app.countrydata

import android.app.Application
import app.models.UserLocale
import app.prefs.SharedPrefsStore

class UserLocaleStore(application: Application) {
    /**
     * File name and entry key are both "userLocale"; reads must use this serializer.
     */
    val localeStore = SharedPrefsStore<UserLocale>(
        context = application,
        name = "userLocale",
        serializer = UserLocale.serializer()
    )

    // Stored locale, or the default one when none is saved
    val userLocale: UserLocale
        get() = localeStore["userLocale"] ?: UserLocale.DEFAULT
}
