package formatting

/**
 * The item number as analytics report it (the SKU): without the dash the bag shows after the
 * third character, in capitals, e.g. "123-45a" gives "12345A".
 */
fun formatSku(itemNumber: String): String = itemNumber.replace("-", "").uppercase()
