/*
 * Lists social platforms with integer rawValues. Serialization uses entry names, because no entry
 * has a SerialName.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
enum class SocialMediaPlatform(private val rawValue: Int) {

    UNDEFINED(0),

    FACEBOOK(1),

    TWITTER(2),

    YOU_TUBE(3),

    PINTEREST(4),

    INSTAGRAM(5),

    VK_SOCIAL(6),

    TIK_TOK(7)
}
