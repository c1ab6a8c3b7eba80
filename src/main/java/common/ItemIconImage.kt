package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.chip.ImageContent

/**
 * A network image named by [imageTag] in the load-failure event: the design system's image
 * content with the given scale.
 */
@Composable
fun ItemIconImage(
    imageUrl: String,
    contentDescription: String,
    imageTag: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) = ImageContent.drawImageContent(imageUrl, contentDescription, imageTag, modifier, contentScale = contentScale)
