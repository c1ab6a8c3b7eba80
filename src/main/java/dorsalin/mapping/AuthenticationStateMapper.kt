/*
 * Maps the strings "true" and "false" to login states and passes any other value through
 * unchanged.
 */
package dorsalin.mapping

class AuthenticationStateMapper : Function1<String, String> {
    override fun invoke(value: String): String = when (value) {
        "true" -> "logged_in"
        "false" -> "anonymous"
        else -> value
    }
}
