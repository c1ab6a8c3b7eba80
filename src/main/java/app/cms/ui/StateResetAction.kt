/*
 * Returns the password part of a URL's raw text, null when there is no password and "" when it is
 * empty.
 */
package app.cms.ui

// StateResetAction.kt — password segment extraction from a URL string
internal class StateResetAction(private val payload: Any) : () -> String? {
    override fun invoke(): String? {
        // The cast throws ClassCastException unless the payload is a UrlParts.
        val userInfo = payload as UrlParts
        return userInfo.password?.let { password ->
            if (password.isEmpty()) "" else userInfo.raw.substring(
                userInfo.raw.indexOf(':', userInfo.scheme.value.length + 3) + 1,
                userInfo.raw.indexOf('@')
            )
        }
    }
}
