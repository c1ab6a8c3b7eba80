/*
 * Declares the barcode scanner analytics hooks that BarcodeAnalytics implements.
 */
package app.barcode

interface BarcodeScanEvents {
    fun trackCameraScan(barcodeValue: String)
    fun trackManualScanOpened()
    fun trackScannerOpened()
    fun trackManualScanSuccess(barcodeValue: String)
}
