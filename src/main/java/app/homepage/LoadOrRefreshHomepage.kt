/*
 * Records a homepage view, then, while initialized is set, clears it and fetches the homepage
 * natively or from the web depending on a stored flag; otherwise only launches an update check.
 */
package app.homepage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun HomePageViewModel.loadOrRefreshHomepage() {
    trackHomePageView()

    // Check if we need to fetch the homepage
    needsNativeFetch = repository.getBoolean("app.homepagejson.is-enabled", false)

    if (initialized) {
        initialized = false
        if (needsNativeFetch) fetchNativeHomepage() else fetchWebHomepage()
    } else {
        viewModelScope.launch { checkForUpdates() }
    }

}
