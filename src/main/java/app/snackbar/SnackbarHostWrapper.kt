/*
 * Holds a SnackbarHostState so that callers can direct SnackbarAgent to a particular host.
 */
package app.snackbar

import androidx.compose.material3.SnackbarHostState

data class SnackbarHostWrapper(val snackbarHostState: SnackbarHostState)
