package app.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The product list's five-star rating bar (drawRatingBar). */
@Composable
fun RatingBar(modifier: Modifier = Modifier, rating: Double, content: @Composable () -> Unit = {}) =
    drawRatingBar(modifier, rating, content)
