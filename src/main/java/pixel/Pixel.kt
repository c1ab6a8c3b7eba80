package pixel

/**
 * The pixel's settings for this session: account, visitor cookie, user type, the page base URL,
 * the view (language) and domain key, and the host that pixels are sent to.
 */
class Pixel(
    accountId: String,
    customerCookie: String,
    pixelEnvironment: PixelUserType,
    apiBaseUrl: String,
    language: String?,
    endpoint: String,
    subAccountId: String?
) {
    val acntId: String = accountId
    val uuid: String = customerCookie
    val userType: PixelUserType = pixelEnvironment
    val baseUrl: String = apiBaseUrl
    val viewId: String? = language
    val moduleHost: String = endpoint
    val domainKey: String? = subAccountId
}
