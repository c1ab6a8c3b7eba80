package valdelio

/**
 * Configuration lambda for the given kotlinx.serialization.json.JsonBuilder that turns one flag off and four on.
 */
internal object JsonConfigurer : (kotlinx.serialization.json.JsonBuilder) -> Unit {
    override fun invoke(json: kotlinx.serialization.json.JsonBuilder) {
        json.a = false
        json.e = true
        json.d = true
        json.c = true
        json.j = true
    }
}
