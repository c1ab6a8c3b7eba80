/*
 * Returns the URL mapped to an API type, or an AppUrl built from an empty string when the map has
 * no entry.
 */
package app.countrydata

import app.network4.ApiType
import app.url.AppUrl

fun getRouteOrDefault(map: Map<ApiType, AppUrl>, key: ApiType): AppUrl {
    return map[key] ?: AppUrl("")
}
