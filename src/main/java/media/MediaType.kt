package media

/** The kind of a product media entry; value is the type string the product data carries. */
enum class MediaType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    UNKNOWN("");

    companion object {
        fun all(): List<MediaType> = entries
    }
}
