/*
 * Exposes the card screen's state, which starts at Loading and is refreshed by getCardInfo running
 * GetCardInfoCoroutine in the view model's scope.
 */
package app.nextpay.card

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.pin.state.NextPayServiceApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardViewModel(
    internal val repository: NextPayServiceApi,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Internal so GetCardInfoCoroutine can write it; screens read only the read-only state.
     */
    internal val mutableState = MutableStateFlow<CardState>(CardState.Loading)
    val state = mutableState.asStateFlow()

    fun getCardInfo() {
        viewModelScope.launch { GetCardInfoCoroutine(this@CardViewModel)(this) }
    }
}
