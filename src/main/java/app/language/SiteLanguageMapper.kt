package app.language

import java.util.Locale

class SiteLanguageMapper : Function1<String, String> {
    /** Language codes go out in small letters: "EN" gives "en". */
    override fun invoke(value: String): String = value.lowercase(Locale.ROOT)
}
