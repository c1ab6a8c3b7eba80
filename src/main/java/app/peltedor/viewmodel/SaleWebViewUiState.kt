/*
 * State for a sale web view: it starts loading on a blank page.
 */
package app.peltedor.viewmodel

data class SaleWebViewUiState(
    val isLoading: Boolean = true,
    val url: String = "about:blank"
)
