package app.appcontrol

import app.network4.ApiType
import kotlinx.serialization.Serializable

/**
 * API routes set by hand (launch arguments, the debug console), stored as URL text by API type.
 */
@Serializable
data class ApiOverrides(val routes: Map<ApiType, String>)
