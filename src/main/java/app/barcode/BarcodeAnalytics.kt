/*
 * Reports barcode scanner activity to the analytics service under the "barcode_scanner" category.
 * Successful camera and manual scans send a metadata map that holds the scanned value. Opening the
 * scanner or manual entry sends a simple open event through Analytics.trackSimple.
 */
package app.barcode

import app.analytics4.Analytics
import app.tracking.AnalyticsService

class BarcodeAnalytics(
    private val analytics: AnalyticsService
) : BarcodeScanEvents {
    override fun trackCameraScan(barcodeValue: String) {
        val metaData = mapOf(
            "camera_scan" to "success",
            "barcode_no" to barcodeValue
        )
        analytics.trackEvent("barcode_scanner", metaData)
    }

    override fun trackManualScanOpened() {
        Analytics.trackSimple("manual_scan", "open", analytics, "barcode_scanner")
    }

    override fun trackScannerOpened() {
        Analytics.trackSimple("scanner", "open", analytics, "barcode_scanner")
    }

    override fun trackManualScanSuccess(barcodeValue: String) {
        val metaData = mapOf(
            "manual_scan" to "success",
            "barcode_no" to barcodeValue
        )
        analytics.trackEvent("barcode_scanner", metaData)
    }
}
