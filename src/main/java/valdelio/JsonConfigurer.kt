package valdelio

/**
 * Configuration lambda for the given n10.g_2 that turns one flag off and four on.
 */
internal object JsonConfigurer : (n10.g_2) -> Unit {
    override fun invoke(json: n10.g_2) {
        json.a = false
        json.e = true
        json.d = true
        json.c = true
        json.j = true
    }
}
