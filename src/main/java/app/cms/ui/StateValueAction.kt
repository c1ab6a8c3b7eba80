/*
 * Returns the user part of a URL's raw text, null when there is no user and "" when it is empty.
 */
package app.cms.ui

// StateValueAction.kt — user segment extraction from a URL string
internal class StateValueAction(private val payload: Any) : () -> Any? {
    override fun invoke(): Any? {
        val userInfo = payload as UrlParts
        return userInfo.user?.let { user ->
            if (user.isEmpty()) "" else {
                val start = userInfo.raw.indexOfAny(charArrayOf(':', '@'), userInfo.scheme.value.length + 3, ignoreCase = false)
                // Using the example above, substring(8, 9) gives "u".
                userInfo.raw.substring(userInfo.scheme.value.length + 3, start)
            }
        }
    }
}
