/*
 * Holds what a snackbar shows: its subtexts, its type, an optional numeric action label and an
 * optional retry handler.
 */
package shoppingbag.ui

import app.snackbar.SnackbarType
import totalplatform.features.shoppingbag.viewmodel.SnackbarActionHandler

data class SnackBarState(
    val subtexts: List<BagText>,
    val type: SnackbarType,
    val actionLabel: Int?,
    val retryAction: SnackbarActionHandler?
)
