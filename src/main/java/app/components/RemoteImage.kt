package app.components

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * An image loaded from [url] by the app's image loader; a failed load is logged under
 * [failureTag] and leaves the space empty.
 */
@Composable
fun RemoteImage(
    url: String,
    contentDescription: String?,
    failureTag: String,
    modifier: Modifier = Modifier,
    crossfade: Boolean = true,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalPlatformContext.current).data(url).crossfade(crossfade).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        onError = { Log.w("RemoteImage", "$failureTag: ${it.result.throwable.message}") },
    )
}
