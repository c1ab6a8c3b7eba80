/*
 * Shows a rating as a row of five star icons followed by optional trailing content. When the
 * rating is zero or below, it shows a blank box of the rating bar's height instead. Each star
 * picks a filled or an outline drawable by comparing the rating with its position.
 */
@file:JvmName("RatingBar")
package app.chip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.EmptyBox
import app.tokens.Dimens
import uk.co.welnevio.android.R

@Composable
fun drawRatingBar(modifier: Modifier =Modifier, rating: Double, content: @Composable () -> Unit = {}) {
    // Ratings of zero or less, and NaN, fall through to the blank box.
    if (rating > 0.0) {

        Row(modifier, verticalAlignment = Alignment.CenterVertically) {

            for (i in 0..4) {
                // Star i is filled when the rating exceeds i, so partial stars round up. For
                // example, 3.2 fills stars 0 to 3 and leaves star 4 outlined, and any rating above
                // 4 fills all five.
                val painterRes = remember(rating, i) {
                    derivedStateOf {
                        val starIconSet = when (i) {
                            0 -> rating > 0
                            1 -> rating > 1
                            2 -> rating > 2
                            3 -> rating > 3
                            else -> rating > 4
                        }

                        if (starIconSet) {
                            R.drawable.rating_star
                        } else {
                            R.drawable.rating_star_outline
                        }
                    }
                }

                Image(
                    painter = painterResource(id = painterRes.value),
                    contentDescription = stringResource(id = R.string.ratings_bar_content_desc, rating),
                    modifier = Modifier
                        .size(12.dp)
                        .padding(end = 1.dp)
                )

            }

            // The trailing content sits after the fifth star in the same vertically centered row.
            content()

        }
    } else {
        EmptyBox(Modifier.height(Dimens.ratingBarHeight))
    }
}
