package itemnumber

/** The base form of an item number: no dashes, upper case ("045-6162" gives "0456162"). */
fun toItemNumber(itemNumber: String): String = itemNumber.replace("-", "").uppercase()

/** The display form: a dash after the first three characters ("0456162" gives "045-6162"). */
fun formatItemNumber(itemNumber: String): String {
    val base = toItemNumber(itemNumber)
    return if (base.length > 3) base.substring(0, 3) + "-" + base.substring(3) else base
}
