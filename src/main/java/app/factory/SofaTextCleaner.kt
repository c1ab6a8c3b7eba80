package app.factory

/**
 * Strips the {Link} and {Image} markers from sofa content text.
 */
fun clean(text: String): String {
    // Removes every exact, case-sensitive occurrence; e.g. "a{Link}b" becomes "ab".
    return text
        .replace("{Link}", "")
        .replace("{Image}", "")
}
