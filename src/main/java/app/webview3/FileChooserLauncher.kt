package app.webview3

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * The system picker that a web page's file input opens, launched with a mime type: [onResult] gets
 * the picked files, or null when none was picked.
 */
@Composable
fun rememberFileChooserLauncher(onResult: (Array<Uri>?) -> Unit): ManagedActivityResultLauncher<String, List<Uri>> =
    rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        onResult(uris.takeIf { it.isNotEmpty() }?.toTypedArray())
    }
