/*
 * Runs for as long as the caller's coroutine stays active and handles each event the view model
 * emits. On Android 13 or later, with the permission not yet granted, it shows the system request.
 * Otherwise it reports the stored grant state back.
 */
package notification.permission

import android.Manifest
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import app.feature.AppFeatureViewModel
import onboarding.OnboardingEvent

suspend fun checkNotificationPermission(viewModel: AppFeatureViewModel, permissionGranted: MutableState<Boolean>, permissionLauncher: ManagedActivityResultLauncher<String, Boolean>) {
    // Only returns once the flow completes or fails, so the calling scope must be cancelled to
    // stop it.
    viewModel.eventFlow.collect {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    !permissionGranted.value -> {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            else -> {
                viewModel.handleOnboardingEvent(
                    OnboardingEvent.PermissionResult(
                        permissionGranted.value
                    )
                )
            }
        }
    }
}
