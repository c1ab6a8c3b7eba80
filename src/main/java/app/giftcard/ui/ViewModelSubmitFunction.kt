/*
 * Starts an address lookup for each email and id pair by launching getAddresses on the IO
 * dispatcher in the view model's scope, returning before the lookup finishes.
 */
package app.giftcard.ui

import androidx.lifecycle.viewModelScope
import app.dranoto.PostcodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelSubmitFunction(
    private val viewModel: PostcodeViewModel
) : (String, String) -> Unit {
    override operator fun invoke(email: String, id: String) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getAddresses(
                email = email,
                id = id
            )
        }
    }
}
