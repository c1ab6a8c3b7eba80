/*
 * Draws an image from a URL, a painter or another model, choosing between an empty box, a local
 * painter image and an asynchronous load. Each invoke overload adapts its arguments and hands off
 * to drawImageContent, which makes that choice. The overloads never pass onError, so only the
 * asynchronous path reports failures, through logImageLoadFailure. That function logs an analytics
 * event naming the image and its request.
 */
package app.chip

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import app.analytics.AnalyticsEvent.AnalyticsEventPayload
import app.analytics.AnalyticsParamKey
import app.logging.AppLogger
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

internal object ImageContent {
/** An image by URL, as the settings menu shows a country's flag; an empty URL draws an empty box. */
@Composable
operator fun invoke(imageUrl: String, imageDescription: String, contentDescription: String, modifier: Modifier, crossfade: Boolean) =
    drawImageContent(imageUrl.ifEmpty { null }, contentDescription, imageDescription, modifier)

/** The sofa options' images: [image] drawn as drawImageContent draws it, [prefix] naming it in the failure log. */
@Composable
internal operator fun invoke(image: Any?, contentDescription: String, prefix: String, modifier: Modifier = Modifier) =
    drawImageContent(image, contentDescription, prefix, modifier)

/**
 * The bag's credit banner: the image at [primaryText], scaled by [primaryStyle], tagged [testTag]
 * (and [primaryTestTag] when given); a tap runs [onClick].
 */
@Composable
operator fun invoke(
    primaryText: String,
    primaryTestTag: String?,
    testTag: String,
    modifier: Modifier = Modifier,
    primaryStyle: ContentScale = ContentScale.Fit,
    onClick: (() -> Unit)? = null,
) {
    // The test tags chain, so the node carries testTag and also primaryTestTag when one is given.
    // The clickable modifier is added only when onClick is non-null.
    val tagged = modifier.testTag(testTag).then(if (primaryTestTag != null) Modifier.testTag(primaryTestTag) else Modifier)
    // primaryText is the image model. testTag doubles as the image name in failure logs, and the
    // content description is left empty.
    drawImageContent(primaryText, "", testTag, if (onClick != null) tagged.clickable(onClick = onClick) else tagged, contentScale = primaryStyle)
}

@Composable
internal fun drawImageContent(
    data: Any?,
    contentDescription: String,
    imageName: String,
    modifier: Modifier = Modifier,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = { logImageLoadFailure(imageName, it) },
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    filterQuality: FilterQuality = FilterQuality.Low,
    clipToBounds: Boolean = true,
) {
    // A null model draws only the modifier's box, so layout space is kept. A Painter skips loading
    // and is drawn directly, which drops the callbacks, alignment, alpha, filter quality and
    // clipping. Anything else, such as a URL string, goes to Coil's AsyncImage.
    when (data) {
        null -> Box(modifier)
        is Painter -> Image(data, contentDescription, modifier, contentScale = contentScale)
        else -> {
            AsyncImage(
                model = data,
                contentDescription = contentDescription,
                modifier = modifier,
                onLoading = onLoading,
                onSuccess = onSuccess,
                onError = onError,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                filterQuality = filterQuality,
                clipToBounds = clipToBounds
            )
        }
    }
}
}

private fun logImageLoadFailure(
    imageName: String,
    error: AsyncImagePainter.State.Error
) {
    AppLogger.tag("NetworkImage")
    // The event type is built from the image name, so "flag" gives "flag_image_load_failed". The
    // params carry the request data and the failure's throwable, both as text.
    AppLogger.logEvent(
        message = "Failed to load network image",
        payload = AnalyticsEventPayload(
            type = "${imageName}_image_load_failed",
            params = mapOf(
                AnalyticsParamKey.Url to error.result.request.data.toString(),
                AnalyticsParamKey.Text to error.result.throwable.toString()
            )
        )
    )
}
