package app.evvoro.api

import app.models.Country

/**
 * The countries the app serves, as the country selector lists them (bound to AppControl, which
 * loads them from the country data CDN or the local copy).
 */
interface PageLoader {
    suspend fun loadAll(): List<Country>
}
