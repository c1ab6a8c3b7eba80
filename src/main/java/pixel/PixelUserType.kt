package pixel

/** The visitor kind, sent as the hit count in the pixel cookie. */
enum class PixelUserType(private val hitCount: Int) {
    NEW_USER(1);

    fun getHitCount(): Int = hitCount
}
