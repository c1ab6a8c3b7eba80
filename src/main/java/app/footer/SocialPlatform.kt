/*
 * Lists social platforms, each with a private numeric id and a display name, with UNDEFINED using
 * id 0.
 */
package app.footer

enum class SocialPlatform(
    private val id: Int,
    val displayName: String
) {
    UNDEFINED(0, "Undefined"),
    FACEBOOK(1, "Facebook"),
    TWITTER(2, "Twitter"),
    YOUTUBE(3, "YouTube"),
    PINTEREST(4, "Pinterest"),
    INSTAGRAM(5, "Instagram"),
    VKSOCIAL(6, "VKSocial"),
    TIKTOK(7, "TikTok");

    companion object
}
