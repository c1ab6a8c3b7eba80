package itemnumber

/** The item number as shown, with a dash after the third character ("123456" gives "123-456"). */
fun formatItemNumber(itemNumber: String): String =
    if (itemNumber.length > 3) StringBuilder(itemNumber).insert(3, "-").toString() else itemNumber

/** The item number without its dashes ("123-456" gives "123456"), as requests take it. */
fun toItemNumber(formattedItemNumber: String): String = formattedItemNumber.replace("-", "")
