/*
 * Declares what the barcode scanner UI needs: consent and camera checks, reset, an error snackbar
 * and settings access.
 */
package app.barcode

import androidx.compose.material3.SnackbarHostState as cj_2

interface ScannerPermissions {
    fun isMlKitEnabled(): Boolean
    fun isCameraPermissionGranted(): Boolean
    fun resetScanner()
    suspend fun showScannerError(snackbarHostState: cj_2)
    fun openAppSettings()
}
