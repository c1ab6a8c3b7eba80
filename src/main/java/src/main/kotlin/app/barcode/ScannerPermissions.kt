package app.barcode

import app.slider.cj_2

/**
 * Camera permission, consent and error display for the scanner; ScannerPermissionHandler
 * implements it.
 */
interface ScannerPermissions {
    fun isMlKitEnabled(): Boolean
    fun isCameraPermissionGranted(): Boolean
    fun resetScanner()
    suspend fun showScannerError(snackbarHostState: cj_2)
    fun openAppSettings()
}
