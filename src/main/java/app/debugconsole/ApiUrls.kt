package app.debugconsole

import app.network3.BaseUrls
import app.network4.ApiType

/**
 * Maps an ApiVariant to its corresponding ApiType.
 */
fun toApiType(apiVariant: ApiVariant): ApiType {
    // There is no else branch, so the when must name every ApiVariant; adding a variant fails to
    // compile until it is mapped here.
    return when (apiVariant) {
        ApiVariant.CLASSIC -> ApiType.ClassicAPI
        ApiVariant.MODERN -> ApiType.ModernAPI
        ApiVariant.SIZING_GUIDE -> ApiType.SizingGuideAPI
        ApiVariant.ZENDESK -> ApiType.ZendeskAPI
        ApiVariant.CMS -> ApiType.CmsAPI
        ApiVariant.SALE_EVENT -> ApiType.WelraZo
        ApiVariant.SALE_EVENT_ADMIN -> ApiType.WelraZoAdmin
    }
}

/**
 * Resolves the appropriate base URL for the given ApiVariant.
 * @param apiVariant The API variant to resolve.
 * @param baseUrls The configured base URLs.
 * @return The base URL as a String, or empty string if not found.
 */
fun resolveBaseUrl(apiVariant: ApiVariant, baseUrls: BaseUrls) : String{
    // Each type reads the base of the current entry in its own BaseUrls field; any other ApiType
    // yields an empty string.
    return when(toApiType(apiVariant)){
        ApiType.ClassicAPI -> baseUrls.classic.current.base
        ApiType.ModernAPI -> baseUrls.modern.current.base
        ApiType.SizingGuideAPI -> baseUrls.sizingGuide.current.base
        ApiType.ZendeskAPI -> baseUrls.zendesk.current.base
        ApiType.CmsAPI -> baseUrls.cms.current.base
        ApiType.WelraZo -> baseUrls.welraZo.current.base
        ApiType.WelraZoAdmin -> baseUrls.welraZoAdmin.current.base
        else -> ""
    }


}
