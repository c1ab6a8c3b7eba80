package notification.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.compose.ui.platform.LocalContext
import app.feature.AppFeatureViewModel
import onboarding.OnboardingEvent
import org.koin.androidx.compose.koinViewModel

/**
 * On each view model event, asks for the notification permission when it is missing on
 * Android 13 or later; otherwise passes the current permission state to the view model.
 */
@Composable
fun requestNotificationPermission(enabled: Boolean, viewModel: AppFeatureViewModel = koinViewModel()) {
    val context: Context = LocalContext.current


    // Re-read from the system whenever enabled changes.
    val permissionGranted = remember(enabled) {
        // Android 13 adds a runtime notification permission; older versions only have the
        // app-level notification switch.
        val initial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        mutableStateOf(initial)
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionGranted.value = isGranted
        // The prompt's result is reported here; the collector only reports when no prompt is
        // needed.
        viewModel.handleOnboardingEvent(OnboardingEvent.PermissionResult(isGranted))
    }

    // Restarted when the permission state is re-read; collection stops when this composable
    // leaves composition.
    LaunchedEffect(permissionGranted) {
        checkNotificationPermission(viewModel, permissionGranted, permissionLauncher)
    }
}
