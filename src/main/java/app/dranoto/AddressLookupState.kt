/*
 * Three-way lookup state: loading, error, or success carrying PdpGiftCardItem components.
 */
package app.dranoto

sealed class AddressLookupState {
    data object Loading : AddressLookupState()
    data class Success(val components: List<PdpGiftCardItem>) : AddressLookupState()
    data object Error : AddressLookupState()
}
