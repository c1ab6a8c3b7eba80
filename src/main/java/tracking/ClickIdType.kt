/*
 * Lists click-identifier kinds, each paired with the name of the platform that issues it.
 */
package tracking

enum class ClickIdType(private val platform: String) {
    AClid("Google"),
    GClid("Google"),
    GBraid("Google"),
    WBraid("Google"),
    DClid("Google"),
    FBClid("Facebook"),
    MSClkid("Bing"),
    TWClid("Twitter"),
    YClid("Yahoo"),
    Zanpid("Awin");
}
