/*
 * Lists the states a favourites screen can take as a sealed hierarchy, so a `when` over it must
 * handle every case.
 */
package totalplatform.feature.favourites.viewmodel

import androidx.annotation.StringRes

import uk.co.welnevio.android.R

sealed class FavouritesViewState {
    data object EmptyList : FavouritesViewState()
    data object EmptyListWelraZo : FavouritesViewState()
    data object Error : FavouritesViewState()
    data object Loading : FavouritesViewState()
    data object Success : FavouritesViewState()
    data object SuccessWelraZo : FavouritesViewState()
    data object Disabled : FavouritesViewState()
    /**
     * Carries string resource ids, not text, each defaulting to a fixed resource when omitted.
     */
    data class FeatureUnavailable(
        @StringRes val title: Int = R.string.feature_unavailable_title,
        @StringRes val message: Int = R.string.feature_unavailable_message,
        @StringRes val actionLabel: Int = R.string.manually_manage_cookies_message
    ) : FavouritesViewState()
}
