package app.chip;

import kotlin.jvm.functions.Function0;
import uk.co.welnevio.android.R;

// Picks the full, half or empty rating icon for the star at the given index.
public final class RatingIconLambda implements Function0 {
    public final int index;
    public final double rating;

    public RatingIconLambda(int index, double rating) {
        this.rating = rating;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        double rating = this.rating;
        int index = this.index;
        // index is zero-based. For index 2, rating 3.0 gives full, 2.5 gives half and 2.4 gives
        // empty. A NaN rating fails both tests and gives empty.
        if (rating >= index + 1) {
            return Integer.valueOf(R.drawable.service_rating_1);
        }
        if (rating >= (index + 1) - 0.5d) {
            return Integer.valueOf(R.drawable.service_rating_0_5);
        }
        return Integer.valueOf(R.drawable.service_rating_0);
    }
}
