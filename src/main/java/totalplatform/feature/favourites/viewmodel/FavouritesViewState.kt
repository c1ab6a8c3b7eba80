/*
 * Lists every screen state the favourites view model can emit. WelraZo builds get their own
 * success and empty variants, and FeatureUnavailable carries the texts for the missing-consent
 * screen.
 */
package totalplatform.feature.favourites.viewmodel

import androidx.annotation.StringRes
import uk.co.welnevio.android.R

sealed interface FavouritesViewState {
    object Loading : FavouritesViewState
    object Success : FavouritesViewState
    object SuccessWelraZo : FavouritesViewState
    object EmptyList : FavouritesViewState
    object EmptyListWelraZo : FavouritesViewState
    object Error : FavouritesViewState
    object Disabled : FavouritesViewState
    /**
     * The defaults supply the title, message and action label, so callers can build it with no
     * arguments.
     */
    data class FeatureUnavailable(
        @StringRes val titleRes: Int = R.string.page_unavailable,
        @StringRes val messageRes: Int = R.string.feature_unavailable_message,
        @StringRes val actionLabelRes: Int = R.string.allow_all_cookies,
    ) : FavouritesViewState
}
