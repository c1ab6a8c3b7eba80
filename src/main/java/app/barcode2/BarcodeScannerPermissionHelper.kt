/*
 * Asks for the camera permission once when this composable enters composition, unless it is
 * already granted, and keeps the grant result in local state.
 */
package app.barcode2

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.PermissionChecker

@Composable
fun BarcodeScannerPermissionHelper(enabled: Boolean) {
    val context = LocalContext.current
    // Keyed on enabled, so a change to enabled re-reads the current permission instead of keeping
    // the old value.
    var hasPermission by remember(enabled) {
        mutableStateOf(
            PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED
        )
    }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted -> hasPermission = granted }
    )

    // Keyed on Unit, so this runs only on first composition; later changes to hasPermission do not
    // relaunch the request.
    LaunchedEffect(Unit) {
        if (hasPermission) return@LaunchedEffect
        launcher.launch(Manifest.permission.CAMERA)
    }
}
