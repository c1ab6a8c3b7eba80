package app.country

import java.util.Locale

class CountryMapper : Function1<String, String> {
    /** Country codes go out in capitals: "gb" gives "GB". */
    override fun invoke(value: String): String = value.uppercase(Locale.ROOT)
}
