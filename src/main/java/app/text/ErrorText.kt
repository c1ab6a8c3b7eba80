package app.text

/** A page's title as the web screens' bar shows it: the text given, or nothing for none. */
object ErrorText {
    fun of(text: String?): String = text.orEmpty()
}
