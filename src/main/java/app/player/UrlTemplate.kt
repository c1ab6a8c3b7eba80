package app.player

// Substitutes the "%@" placeholders with the item id, 0, 0 and the item id.
fun fillPlaceholders(
    url: String,
    itemId: String,
): String = arrayOf(itemId, 0.toString(), 0.toString(), itemId)
    .fold(url) { result, value -> result.replaceFirst("%@", value) }
