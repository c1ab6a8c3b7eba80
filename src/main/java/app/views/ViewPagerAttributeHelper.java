/*
 * Passes styleable attribute data to ViewPager2.saveAttributeDataForStyleable with 0 for both the
 * default style attribute and the default style resource.
 */
package app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerAttributeHelper {
    public static void saveStyleableAttributes(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet set, TypedArray typedArray) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, set, typedArray, 0, 0);
    }
}
