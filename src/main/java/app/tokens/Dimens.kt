package app.tokens

import androidx.compose.ui.unit.dp

/** Sizes of the shared components. */
object Dimens {
    /** The rating bar's height: its 12dp stars, kept by an empty box when there is no rating. */
    val ratingBarHeight = 12.dp
}
