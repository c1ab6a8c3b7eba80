package app.debugconsole

import kotlinx.serialization.Serializable

/**
 * The APIs whose environment the debug console switches, one per [app.network4.ApiType] it maps to.
 */
@Serializable
enum class ApiVariant {
    CLASSIC,
    MODERN,
    SIZING_GUIDE,
    ZENDESK,
    CMS,
    SALE_EVENT,
    SALE_EVENT_ADMIN,
}
