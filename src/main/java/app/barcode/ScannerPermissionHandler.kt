/*
 * Backs the barcode scanner's permission and error handling with the Application context. ML Kit
 * consent comes from the consent manager, and camera permission is checked against the platform.
 * Errors appear as an error snackbar on the caller's SnackbarHostState. openAppSettings opens this
 * app's system settings page, where a denied permission can be granted.
 */
package app.barcode

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarHostWrapper
import app.snackbar.SnackbarType
import androidx.compose.material3.SnackbarHostState as cj_2
import androidx.core.content.ContextCompat
import uk.co.welnevio.android.R

class ScannerPermissionHandler(
    private val snackbarController: SnackbarAgent,
    private val application: Application,
    private val scanner: ConsentManager
) : ScannerPermissions {
    /**
     * Read once at construction, so isMlKitEnabled does not see consent changes made afterwards.
     */
    private val usesMlKit = scanner.isAllowed(ConsentBucket.GoogleMlKit)

    override fun isMlKitEnabled(): Boolean = usesMlKit

    override fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun resetScanner() = scanner.reset()

    override suspend fun showScannerError(snackbarHostState: cj_2) {
        val message = application.getString(R.string.barcode_scanner_snackbar_error_message)
        snackbarController.showSnackbar(
            message = message,
            type = SnackbarType.ERROR,
            hostWrapper = SnackbarHostWrapper(snackbarHostState)
        )
    }

    override fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", application.packageName, null)
            // Needed because the activity is started from an Application context rather than from
            // an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)
    }
}
