/*
 * Gives a composable an activity-result launcher whose callback passes each result on to onResult.
 */
package app.biometricauth

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun activityLauncher(onResult: (Any?) -> Unit) =
    rememberLauncherForActivityResult(
        k.d_2(),
        remember(onResult) { { result: Any? -> onResult(result) } }
    )
