package render2

import java.util.Locale

class CurrencyMapper : Function1<String, String> {
    /** Currency codes go out in capitals: "gbp" gives "GBP". */
    override fun invoke(value: String): String = value.uppercase(Locale.ROOT)
}
